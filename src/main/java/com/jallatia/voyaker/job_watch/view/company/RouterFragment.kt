/*
 * Lets the user choose whether the account is a person or a company. Each button stores the choice
 * in AppPreferences and pops the top back-stack entry. It then replaces this screen with either
 * the profile list or company creation. Views are bound in onCreateView before the listeners are
 * set.
 */
package com.jallatia.voyaker.job_watch.view.company

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

import com.jallatia.voyaker.job_watch.R
import com.jallatia.voyaker.job_watch.model.ContactKind
import com.jallatia.voyaker.job_watch.util.AppPreferences
import com.jallatia.voyaker.job_watch.view.company.FragmentViewsKt.replaceFragment

class RouterFragment : Fragment() {
    /**
     * These are null until bindViews runs, and setupListeners dereferences them with !!, so it
     * must be called after bindViews.
     */
    private var personButton: Button? = null
    private var companyButton: Button? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_router, container, false)
        setHasOptionsMenu(true)
        bindViews(root)
        setupListeners()

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        toolbar.setTitle("Резюме")
        toolbar.setNavigationOnClickListener { view: View? ->
            activity?.onBackPressed()
        }
    }

    private fun setupListeners() {
        // The account type is saved before navigating, so it is already stored when the next
        // screen is shown.
        personButton!!.setOnClickListener {
            AppPreferences.INSTANCE.setAccountType(ContactKind.PERSON)
            fragmentManager?.popBackStack()
            replaceFragment(
                this@RouterFragment,
                ProfileListFragment()
            )
        }
        // This follows the same flow as the person button but opens CompanyCreateFragment.
        companyButton!!.setOnClickListener {
            AppPreferences.INSTANCE.setAccountType(ContactKind.COMPANY)
            fragmentManager?.popBackStack()
            replaceFragment(
                this@RouterFragment,
                CompanyCreateFragment()
            )
        }
    }

    private fun bindViews(view: View) {
        personButton = view.findViewById(R.id.button_person) as Button
        companyButton = view.findViewById(R.id.button_company) as Button
    }
}
