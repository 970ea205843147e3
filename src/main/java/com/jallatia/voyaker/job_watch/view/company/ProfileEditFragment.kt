/*
 * Edits one Profile: the fields are filled from the profile in the arguments, or from a blank
 * Profile when none is given, and two adapters hold the editable specialty and work-place rows.
 * Pressing done builds an edited copy from the inputs and adapters and hands it to
 * ProfileInteractor, which saves it when it has no id and updates it otherwise. The save callback
 * notifies the target fragment and pops the back stack, and onDestroyView clears the interactor.
 */
package com.jallatia.voyaker.job_watch.view.company

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textfield.TextInputLayout
import com.jallatia.voyaker.job_watch.R
import com.jallatia.voyaker.job_watch.model.Profile
import com.jallatia.voyaker.job_watch.model.Specialty
import com.jallatia.voyaker.job_watch.view.adapter.SpecialityAdapter
import com.jallatia.voyaker.job_watch.view.adapter.WorkPlaceAdapter
import com.jallatia.voyaker.job_watch.view.profile.ProfileInteractor

/**
 * Writes a new resume or edits the one given. Saving tells the fragment that opened it (its
 * target, when an ActionListener) and closes.
 */
class ProfileEditFragment : Fragment() {
    private val presenter = ProfileInteractor()
    /**
     * The adapters are fields, so their rows survive the view being destroyed and recreated while
     * the fragment sits on the back stack.
     */
    private val specialityAdapter = SpecialityAdapter()
    private val workPlaceAdapter = WorkPlaceAdapter()
    private lateinit var profile: Profile

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_profile_edit, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no argument a blank Profile() is edited, and save then chooses between create and
        // update by its id alone.
        profile = arguments?.getParcelable(Profile::class.java.name) ?: Profile()
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        toolbar.setTitle("Резюме")
        toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
        input(view, R.id.input_name).setText(profile.name)
        // Zero means no year: it shows as an empty field, and save turns an empty or non-numeric
        // field back into 0, so "19x5" is saved as 0.
        input(view, R.id.input_year_of_birth).setText(if (profile.yearOfBirth > 0) profile.yearOfBirth.toString() else "")
        input(view, R.id.input_region_of_residence).setText(profile.regionOfResidence)
        input(view, R.id.input_phone).setText(profile.phone)
        input(view, R.id.input_email).setText(profile.email)
        input(view, R.id.input_other).setText(profile.other)
        // Each list ends in one empty row, which the adapters grow as it is typed in.
        if (specialityAdapter.specialities.isEmpty()) {
            // Filled only while the adapter is empty, that is on the first view; a recreated view
            // finds the user's rows still in the adapters, and refilling would duplicate them.
            specialityAdapter.specialities.addAll(profile.specialties + Specialty())
            workPlaceAdapter.items.addAll(profile.workPlaces + "")
        }
        bindList(view, R.id.recycler_specialities, specialityAdapter)
        bindList(view, R.id.recycler_work_places, workPlaceAdapter)
        view.findViewById<Button>(R.id.button_done).setOnClickListener { save(view) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.clear()
    }

    private fun input(view: View, id: Int): TextInputLayout = view.findViewById(id)

    private fun bindList(view: View, id: Int, adapter: RecyclerView.Adapter<*>) {
        val recyclerView = view.findViewById<RecyclerView>(id)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
    }

    private fun save(view: View) {
        // Rows left blank, including the trailing empty one, are dropped by the two filters, so
        // only named specialties and non-empty work places are saved.
        val edited = profile.copy(
            name = input(view, R.id.input_name).getText(),
            yearOfBirth = input(view, R.id.input_year_of_birth).getText().toIntOrNull() ?: 0,
            regionOfResidence = input(view, R.id.input_region_of_residence).getText(),
            phone = input(view, R.id.input_phone).getText(),
            email = input(view, R.id.input_email).getText(),
            other = input(view, R.id.input_other).getText(),
            specialties = specialityAdapter.specialities.filter { it.hasName() },
            workPlaces = workPlaceAdapter.items.filter { it.isNotEmpty() })
        // A target that is not an ActionListener is skipped, and the screen still closes.
        val onSaved: (Profile) -> Unit = {
            (targetFragment as? ActionListener)?.onAction()
            fragmentManager?.popBackStack()
        }
        if (edited.id == null) presenter.saveProfile(edited, onSaved) else presenter.updateProfile(edited, onSaved)
    }

    companion object {
        @JvmStatic
        fun newInstance(profile: Profile): ProfileEditFragment =
            ProfileEditFragment().apply { arguments = bundleOf(Profile::class.java.name to profile) }

        @JvmStatic
        fun newInstance(): ProfileEditFragment = ProfileEditFragment()
    }
}
