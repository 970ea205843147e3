/*
 * Drives resume flows end to end through the running app under Robolectric: listing a person's
 * resumes, creating and editing one, keeping recycled editor rows apart, and mailing a resume to a
 * company vacancy. Each test starts the app through TestApp, may seed a resume through
 * ProfileInteractor, and then clicks through real screens. Loading and screen changes finish
 * asynchronously, so every step polls with TestApp.waitFor before asserting. Tests that need the
 * person screen set the account kind on the AppPreferences singleton before starting the app.
 */
package com.jallatia.voyaker.job_watch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.MailTo;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.jallatia.voyaker.job_watch.model.Company;
import com.jallatia.voyaker.job_watch.model.ContactKind;
import com.jallatia.voyaker.job_watch.model.Profile;
import com.jallatia.voyaker.job_watch.model.Specialty;
import com.jallatia.voyaker.job_watch.util.AppPreferences;
import com.jallatia.voyaker.job_watch.view.adapter.InputViewHolder;
import com.jallatia.voyaker.job_watch.view.adapter.SpecialityAdapter;
import com.jallatia.voyaker.job_watch.view.adapter.SpecialityViewHolder;
import com.jallatia.voyaker.job_watch.view.adapter.WorkPlaceAdapter;
import com.jallatia.voyaker.job_watch.view.company.CompanyFragment;
import com.jallatia.voyaker.job_watch.view.company.ProfileEditFragment;
import com.jallatia.voyaker.job_watch.view.company.ProfileListFragment;
import com.jallatia.voyaker.job_watch.view.company.VacancySelectFragment;
import com.jallatia.voyaker.job_watch.view.profile.ProfileInteractor;

import java.util.Arrays;
import java.util.Collections;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Resumes listed, written, edited and sent to a company's vacancy. */
@RunWith(RobolectricTestRunner.class)
public class ResumeTest {

    /**
     * Fixture with a null id. Two tests store it, and the mail test also uses it to build the
     * expected body text.
     */
    private static final Profile IVAN = new Profile(null, "Иван Петров", 1990,
            Collections.singletonList(new Specialty("сварщик", "4")), "ЯНАО", "+79123456789", "ivan@test.ru",
            Collections.singletonList("СеверСтрой"), "");

    /** Stores a resume for the app's uuid through the app's own interactor. */
    private static void storeResume(Profile profile) throws InterruptedException {
        // A one-element array lets the callback set a flag that the lambda can write, and waitFor
        // polls that flag. The callback returns Unit.INSTANCE to satisfy its Kotlin function type.
        boolean[] saved = new boolean[1];
        new ProfileInteractor().saveProfile(profile, stored -> {
            saved[0] = true;
            return Unit.INSTANCE;
        });
        TestApp.waitFor(() -> saved[0]);
    }

    private static ListView resumes(View screen, int count) throws InterruptedException {
        ListView list = screen.findViewById(R.id.list);
        // Waits until both the adapter count and the laid-out child count reach the target,
        // because rowText reads child views, which can lag behind the adapter.
        TestApp.waitFor(() -> list.getAdapter().getCount() == count && list.getChildCount() == count);
        return list;
    }

    private static String rowText(ListView list, int id) {
        // Reads the first row only, so callers use it on single-row lists.
        return ((TextView) list.getChildAt(0).findViewById(id)).getText().toString();
    }

    private static TextInputLayout input(FragmentActivity activity, int id) {
        return activity.findViewById(id);
    }

    private static void type(FragmentActivity activity, int id, String text) {
        input(activity, id).getEditText().setText(text);
    }

    @Test
    public void myResumesListNamesAndSpecialties() throws Exception {
        // Set before startApp, so the app starts with a person account.
        AppPreferences.INSTANCE.setAccountType(ContactKind.PERSON);
        FragmentActivity activity = TestApp.startApp();
        storeResume(IVAN);
        activity.findViewById(R.id.image_person).performClick();
        TestApp.waitFor(() -> TestApp.screen(activity) instanceof ProfileListFragment);

        ListView list = resumes(TestApp.screen(activity).getView(), 1);
        assertEquals("Иван Петров", rowText(list, R.id.text_title));
        // The second line shows the specialty as "name: discharge".
        assertEquals("сварщик: 4", rowText(list, R.id.text_second));
        assertEquals(View.GONE, activity.findViewById(R.id.text_no_data).getVisibility());
    }

    @Test
    public void resumeIsCreatedThenEditedAndServerErrorsShow() throws Exception {
        AppPreferences.INSTANCE.setAccountType(ContactKind.PERSON);
        FragmentActivity activity = TestApp.startApp();
        activity.findViewById(R.id.image_person).performClick();
        // With no stored resume, the list shows its empty-state text. The wait covers both the
        // screen change and that visibility.
        TestApp.waitFor(() -> TestApp.screen(activity) instanceof ProfileListFragment
                && activity.findViewById(R.id.text_no_data).getVisibility() == View.VISIBLE);

        activity.findViewById(R.id.button).performClick();
        TestApp.waitFor(() -> TestApp.screen(activity) instanceof ProfileEditFragment);
        type(activity, R.id.input_name, "Анна");
        type(activity, R.id.input_year_of_birth, "1985");
        RecyclerView specialities = activity.findViewById(R.id.recycler_specialities);
        ((TextInputLayout) specialities.getChildAt(0).findViewById(R.id.input_name)).getEditText().setText("повар");
        ((TextInputLayout) specialities.getChildAt(0).findViewById(R.id.input_discharge)).getEditText().setText("3");
        // After the first specialty row is filled, the list is expected to gain a second, blank
        // row, and the wait confirms it.
        TestApp.waitFor(() -> specialities.getChildCount() == 2);
        activity.findViewById(R.id.button_done).performClick();
        // The progress indicator is visible right after Done, before saving finishes. It is hidden
        // again once the list reloads.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progress).getVisibility());

        TestApp.waitFor(() -> TestApp.screen(activity) instanceof ProfileListFragment);
        ListView list = resumes(TestApp.screen(activity).getView(), 1);
        assertEquals(View.GONE, activity.findViewById(R.id.progress).getVisibility());
        assertEquals("Анна", rowText(list, R.id.text_title));
        assertEquals("повар: 3", rowText(list, R.id.text_second));

        // Clicking the row reopens the editor filled from the stored resume.
        list.performItemClick(list.getChildAt(0), 0, 0);
        TestApp.waitFor(() -> TestApp.screen(activity) instanceof ProfileEditFragment);
        assertEquals("1985", input(activity, R.id.input_year_of_birth).getEditText().getText().toString());
        type(activity, R.id.input_name, "Анна Иванова");
        activity.findViewById(R.id.button_done).performClick();
        TestApp.waitFor(() -> TestApp.screen(activity) instanceof ProfileListFragment);
        ListView edited = resumes(TestApp.screen(activity).getView(), 1);
        // Polls the title text itself, because a row count of one holds both before and after the
        // edit.
        TestApp.waitFor(() -> rowText(edited, R.id.text_title).equals("Анна Иванова"));

        // A resume this uuid does not have: the backend answers 404.
        new ProfileInteractor().updateProfile(new Profile(999, "X", 0, Collections.emptyList(), "", "", "",
                Collections.emptyList(), ""), profile -> Unit.INSTANCE);
        // The error is expected to appear as a snackbar with the generic error message.
        TestApp.waitFor(() -> "Что-то пошло не так, мы уже работаем над проблемой".equals(TestApp.snackbar(activity)));
    }

    @Test
    public void editorRowsRecycledToAnotherRowWriteOnlyThere() throws Exception {
        FragmentActivity activity = TestApp.startApp();
        Profile profile = new Profile(null, "Пётр", 1980, Collections.singletonList(new Specialty("сварщик", "4")),
                "", "", "", Collections.singletonList("СеверСтрой"), "");
        // The editor is placed directly with a one-specialty, one-workplace profile. No account
        // kind is needed.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_placeholder,
                ProfileEditFragment.newInstance(profile)).commit();
        TestApp.waitFor(() -> TestApp.screen(activity) instanceof ProfileEditFragment);

        // One holder bound to row 0, then recycled to row 1, as RecyclerView does while scrolling.
        RecyclerView specialityList = activity.findViewById(R.id.recycler_specialities);
        SpecialityAdapter specialities = (SpecialityAdapter) specialityList.getAdapter();
        SpecialityViewHolder speciality = specialities.createViewHolder(specialityList, 0);
        specialities.bindViewHolder(speciality, 0);
        specialities.bindViewHolder(speciality, 1);
        // The holder was bound to row 0 and then to row 1. Text typed now must land only in row 1,
        // while row 0 keeps "сварщик 4".
        speciality.getDischargeInput().getEditText().setText("2");
        // Hints number rows from 1, so position 1 shows №2.
        assertEquals("Специальность №2", speciality.getNameInput().getHint().toString());
        assertEquals("сварщик 4", specialities.getSpecialities().get(0).getName() + " "
                + specialities.getSpecialities().get(0).getDischarge());
        assertEquals("2", specialities.getSpecialities().get(1).getDischarge());

        RecyclerView workPlaceList = activity.findViewById(R.id.recycler_work_places);
        WorkPlaceAdapter workPlaces = (WorkPlaceAdapter) workPlaceList.getAdapter();
        InputViewHolder workPlace = workPlaces.createViewHolder(workPlaceList, 0);
        workPlaces.bindViewHolder(workPlace, 0);
        workPlaces.bindViewHolder(workPlace, 1);
        workPlace.getInputLayout().getEditText().setText("Порт");
        assertEquals("Место работы №2", workPlace.getInputLayout().getHint().toString());
        // Row 0 is kept, row 1 takes the typed text, and the list ends with a blank entry after
        // it.
        assertEquals(Arrays.asList("СеверСтрой", "Порт", ""), workPlaces.getItems());
    }

    @Test
    public void resumeIsSentToTheChosenVacancyByEmail() throws Exception {
        FragmentActivity activity = TestApp.startApp();
        storeResume(IVAN);
        // Waits for the main list, so the stored companies are loaded before the first one is
        // read.
        TestApp.waitFor(() -> !TestApp.rows(activity).isEmpty());
        Company company = AppPreferences.INSTANCE.getCompanies().get(0);
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_placeholder,
                CompanyFragment.Companion.newInstance(company)).addToBackStack(null).commit();
        TestApp.waitFor(() -> TestApp.screen(activity) instanceof CompanyFragment);

        activity.findViewById(R.id.button_send_resume).performClick();
        // "Send resume" opens a picker in the company screen's child placeholder, listing the
        // stored resumes.
        TestApp.waitFor(() -> TestApp.screen(activity).getChildFragmentManager().findFragmentById(R.id.child_placeholder) != null);
        Fragment picker = TestApp.screen(activity).getChildFragmentManager().findFragmentById(R.id.child_placeholder);
        ListView list = resumes(picker.getView(), 1);
        list.performItemClick(list.getChildAt(0), 0, 0);
        TestApp.waitFor(() -> TestApp.screen(activity) instanceof VacancySelectFragment);

        RecyclerView vacancies = activity.findViewById(R.id.recycler_view);
        // One row per vacancy of the company.
        TestApp.waitFor(() -> vacancies.getChildCount() == company.getVacancies().size());
        vacancies.getChildAt(0).performClick();
        // Clicking a vacancy starts a SENDTO mail intent. Its recipient, subject and body are
        // checked below.
        Intent email = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        MailTo mailTo = MailTo.parse(email.getDataString());
        assertEquals(company.getEmail(), mailTo.getTo());
        String vacancy = company.getVacancies().get(0);
        assertEquals("Резюме на должность \"" + vacancy + "\"", mailTo.getSubject());
        // Line breaks are normalised to \n before comparing, so the check does not depend on how
        // the body's line ends were encoded.
        assertEquals("Прошу рассмотреть моё резюме на должность \"" + vacancy + "\"\n\n" + IVAN.toDisplayText()
                + "\n-\n\nРезюме сформировано в Приложении \"Смена Плюс\" (Газеты \"Северный курьер\").\n",
                mailTo.getBody().replace("\r\n", "\n"));
        // The last analytics event recorded is the send event.
        assertTrue(TestApp.analytics().get(TestApp.analytics().size() - 1).startsWith("send_email_to_vacancy {"));
        // After sending, the app returns to the company screen.
        TestApp.waitFor(() -> TestApp.screen(activity) instanceof CompanyFragment);

        // Without an e-mail no vacancies are offered.
        Company noEmail = new Company(9, "ООО «Без почты»", "Ненецкий АО", Arrays.asList("повар"), null, null,
                null, Collections.emptyList(), false, 0L);
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_placeholder,
                VacancySelectFragment.Companion.newInstance(noEmail, IVAN)).commit();
        TestApp.waitFor(() -> TestApp.screen(activity) instanceof VacancySelectFragment);
        // A company with a null email gets no adapter on the vacancy list.
        assertNull(((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter());
    }
}
