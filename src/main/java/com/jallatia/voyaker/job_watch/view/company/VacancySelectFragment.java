/*
 * Lets the user pick one of a company's vacancies and opens an e-mail draft applying for it.
 * newInstance stores the Company and the Profile in the arguments, keyed by their class names.
 * onViewCreated reads the company and lists its vacancies. A tap calls sendResume, which logs the
 * event, starts an e-mail whose subject names the vacancy and whose body is built from the
 * profile, and then pops this screen off the back stack.
 */
package com.jallatia.voyaker.job_watch.view.company;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import de.cketti.mailto.EmailIntentBuilder;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

import com.jallatia.voyaker.job_watch.R;
import com.jallatia.voyaker.job_watch.analytics.EventReporter;
import com.jallatia.voyaker.job_watch.model.Company;
import com.jallatia.voyaker.job_watch.model.Profile;

public final class VacancySelectFragment extends Fragment {

    /**
     * Factory holder. Use newInstance so that both arguments are present, since onViewCreated and
     * sendResume read them from the arguments.
     */
    public static final Companion Companion = new Companion(null);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_select_vacancy, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        String str = Company.class.getName();
        // Reads the company under its class name, the same key newInstance used to store it.
        Company company = arguments.getParcelable(str);
        // Vacancies are only offered when there is an e-mail to send the resume to
        if (company.getEmail() != null) {
            // With no e-mail the recycler view gets no adapter, so nothing is listed. Otherwise
            // each tap hands the tapped vacancy to sendResume.
            new VacancyListBinder(view).bindVacancies(company.getVacancies(), vacancy -> {
                sendResume(vacancy);
                return Unit.INSTANCE;
            });
        }
    }

    private void sendResume(String vacancy) {
        Bundle arguments = getArguments();
        String str = Profile.class.getName();
        // The profile and company are read again from the arguments on every tap rather than kept
        // in fields.
        Profile profile = arguments.getParcelable(str);
        String str2 = Company.class.getName();
        Company company = arguments.getParcelable(str2);
        // Logs the company name, vacancy and e-mail before the e-mail is started.
        EventReporter.INSTANCE.report("send_email_to_vacancy", TuplesKt.to("company_name", company.getCompanyName()), TuplesKt.to("vacancy_name", vacancy), TuplesKt.to("company_email", company.getEmail()));
        Context context = getContext();
        EmailIntentBuilder mailer = EmailIntentBuilder.from(context);
        // The subject is fixed text followed by the vacancy in double quotes. start() launches the
        // prepared e-mail.
        mailer.to(company.getEmail()).subject("Резюме на должность \"" + vacancy + '\"').body(buildEmailText(profile, vacancy)).start();
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            // Pops this screen once the e-mail has been started. This step is skipped when the
            // fragment has no manager.
            fragmentManager.popBackStack();
        }
    }

    /**
     * Lays out the body as a request line naming the vacancy in quotes, a blank line, the
     * profile's display text, a "-" line, a blank line and a closing line.
     */
    private final String buildEmailText(Profile profile, String vacancy) {
        StringBuilder builder = new StringBuilder();
        builder.append("Прошу рассмотреть моё резюме на должность \"" + vacancy + '\"');
        builder.append("\n\n" + profile.toDisplayText());
        builder.append("\n-\n\nРезюме сформировано в Приложении \"Смена Плюс\" (Газеты \"Северный курьер\").\n");
        return builder.toString();
    }

    public static final class Companion {

        private Companion() {
        }

        public final VacancySelectFragment newInstance(Company company, Profile profile) {
            VacancySelectFragment fragment = new VacancySelectFragment();
            // Uses the class names as keys, the same keys the fragment uses to read the values
            // back.
            fragment.setArguments(BundleKt.bundleOf(TuplesKt.to(Company.class.getName(), company), TuplesKt.to(Profile.class.getName(), profile)));
            return fragment;
        }

        /**
         * Delegates to the private constructor and ignores the marker. The static Companion field
         * passes null here.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
