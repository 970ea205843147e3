/*
 * Shows the user's profiles in a list, with an empty-state label and a button to create a new one.
 * Data flows from the interactor's loadProfiles callback into a list that the adapter shares by
 * reference, and notifyDataSetChanged then refreshes the view. Loading runs when the view is
 * created and again whenever onAction fires. A tap either hands the profile to a parent that
 * implements ProfileSelectListener or opens the edit screen. The interactor is cleared when the
 * view is destroyed.
 */
package com.jallatia.voyaker.job_watch.view.company

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ListView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

import com.jallatia.voyaker.job_watch.R
import com.jallatia.voyaker.job_watch.model.Profile
import com.jallatia.voyaker.job_watch.view.adapter.ProfilesAdapter
import com.jallatia.voyaker.job_watch.view.company.FragmentLauncher.launch
import com.jallatia.voyaker.job_watch.view.company.FragmentViewsKt.replaceFragment
import com.jallatia.voyaker.job_watch.view.profile.ProfileInteractor

class ProfileListFragment : Fragment(), ActionListener {
    private lateinit var listView: ListView
    private lateinit var button: Button
    private lateinit var textNoData: TextView
    private lateinit var profilesAdapter: ProfilesAdapter

    private val presenter = ProfileInteractor()
    /**
     * This is the same list object the adapter reads; it is changed in place and never replaced.
     */
    private val profiles = ArrayList<Profile>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_list_profile, container, false)
        setHasOptionsMenu(true)
        // Order matters: the adapter must exist and the views must be bound before attachAdapter,
        // and setupListeners needs the bound views.
        setupAdapter()
        bindViews(root)
        attachAdapter()
        setupListeners()
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        toolbar.setTitle("Мои резюме")
        toolbar.setNavigationOnClickListener { view: View? ->
            activity?.onBackPressed()
        }
        loadProfiles()
    }

    /**
     * This fragment is passed to launch with each edit screen, and a call here reloads the list.
     */
    override fun onAction() {
        loadProfiles()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.clear()
    }

    private fun setupAdapter() {
        profilesAdapter = ProfilesAdapter(profiles)
    }

    private fun setupListeners() {
        listView.setOnItemClickListener { _, _, position, _ ->
            if (parentFragment is ProfileSelectListener) {
                activity?.onBackPressed()
                val listener = parentFragment as ProfileSelectListener
                listener.onProfileSelected(profiles[position])
            } else {
                val profile = profiles[position]
                val fragment = ProfileEditFragment.newInstance(profile)
                replaceFragment(this@ProfileListFragment, launch(fragment, this))
            }
        }
        button.setOnClickListener { view ->
            val fragment = ProfileEditFragment.newInstance()
            replaceFragment(this@ProfileListFragment, launch(fragment, this))
        }
    }

    private fun attachAdapter() {
        listView.adapter = profilesAdapter
    }

    private fun loadProfiles() {
        presenter.loadProfiles { resultObjects ->
            profiles.clear()
            profiles.addAll(resultObjects)
            profilesAdapter.notifyDataSetChanged()
            textNoData.visibility = if (profiles.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    private fun bindViews(view: View) {
        listView = view.findViewById(R.id.list)
        button = view.findViewById(R.id.button)
        textNoData = view.findViewById(R.id.text_no_data)
    }
}
