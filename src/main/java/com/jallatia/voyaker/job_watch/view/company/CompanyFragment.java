/*
 * Shows one Company passed in through the fragment arguments and lets the user star it or send a
 * resume. newInstance stores the company under its class name, and onViewCreated reads it back and
 * fills the toolbar, region, vacancy list and contacts. Starring writes the flag into the cached
 * company list in AppPreferences. Sending a resume opens ProfileListFragment in this screen's
 * child placeholder; the picked profile comes back through onProfileSelected, which moves on to
 * VacancySelectFragment with both company and profile.
 */
package com.jallatia.voyaker.job_watch.view.company;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.jallatia.voyaker.job_watch.R;
import com.jallatia.voyaker.job_watch.model.Company;
import com.jallatia.voyaker.job_watch.model.Profile;
import com.jallatia.voyaker.job_watch.util.AppPreferences;
import com.jallatia.voyaker.job_watch.view.adapter.StringWithFirstIconAdapter;

import java.util.List;

import kotlin.TuplesKt;

/**
 * The company screen: its contacts and vacancies, a favourite star, and the resume picker, which
 * opens as a child screen and hands the picked resume to onProfileSelected.
 */
public final class CompanyFragment extends Fragment implements ProfileSelectListener {

    /**
     * Gives Java callers the same CompanyFragment.Companion.newInstance entry point that a Kotlin
     * companion object would.
     */
    public static final Companion Companion = new Companion();

    /**
     * Set in onViewCreated from the arguments, so it is null until the view exists; the fragment
     * must be built by newInstance or getArguments() is null.
     */
    private Company company;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_company, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read under the class name, as newInstance stores it.
        company = getArguments().getParcelable(Company.class.getName());
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.setTitle(company.getCompanyName());
        toolbar.setNavigationOnClickListener(v -> {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                activity.onBackPressed();
            }
        });
        ((TextView) view.findViewById(R.id.text_region)).setText(company.getRegion());
        ((ListView) view.findViewById(R.id.list_vacancies))
                .setAdapter(new StringWithFirstIconAdapter(company.getVacancies(), R.drawable.ic_vacancy));
        ((TextView) view.findViewById(R.id.text_phones)).setText(TextUtils.join("\n", company.getTelephones()));
        ((TextView) view.findViewById(R.id.text_email)).setText(company.getEmail());
        ((TextView) view.findViewById(R.id.text_contact_person)).setText(company.getContactFace());
        ((TextView) view.findViewById(R.id.text_other)).setText(company.getOther());
        // The icon is drawn from the current flag before the listener is attached, and
        // toggleFavorite redraws it after each click.
        ImageView star = view.findViewById(R.id.image_star);
        showStar(star);
        star.setOnClickListener(v -> toggleFavorite(star));
        view.findViewById(R.id.button_send_resume).setOnClickListener(v -> openProfilePicker());
    }

    private void showStar(ImageView star) {
        star.setImageResource(company.isFavorite() ? R.drawable.ic_star_black_24dp : R.drawable.ic_star_border_black_24dp);
    }

    /**
     * Saves the new flag on the cached company that equals this one.
     */
    private void toggleFavorite(ImageView star) {
        // The flag is flipped on this screen's own copy first. The loop then copies it onto every
        // cached entry equal to it; if none is equal, only this copy changes and the list written
        // back is unchanged.
        company.setFavorite(!company.isFavorite());
        List<Company> companies = AppPreferences.INSTANCE.getCompanies();
        for (Company cached : companies) {
            if (cached.equals(company)) {
                cached.setFavorite(company.isFavorite());
            }
        }
        // The whole list is written back, because the loop changed entries inside the list that
        // getCompanies returned.
        AppPreferences.INSTANCE.setCompanies(companies);
        showStar(star);
    }

    /**
     * While this screen is the primary navigation fragment, Back closes the picker first.
     */
    private void openProfilePicker() {
        // Making this fragment primary lets its child fragment manager handle Back, so the first
        // Back pops the picker off the child back stack instead of leaving the company screen.
        requireFragmentManager().beginTransaction().setPrimaryNavigationFragment(this).commit();
        getChildFragmentManager().beginTransaction()
                .replace(R.id.child_placeholder, new ProfileListFragment())
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void onProfileSelected(Profile profile) {
        FragmentViewsKt.replaceFragment(this, VacancySelectFragment.Companion.newInstance(company, profile));
    }

    public static final class Companion {

        private Companion() {
        }

        public final CompanyFragment newInstance(Company company) {
            CompanyFragment fragment = new CompanyFragment();
            // The key must match the one onViewCreated reads, Company.class.getName().
            fragment.setArguments(BundleKt.bundleOf(TuplesKt.to(Company.class.getName(), company)));
            return fragment;
        }
    }
}
