/*
 * Robolectric tests that the person button routes by the account type stored in AppPreferences,
 * and that the company sign-up form checks each field before anything is posted. backendCompanies
 * reads the backend's list directly, so a test can compare its size before and after a submit.
 * fill writes straight into a layout's EditText, where the form reads its values.
 */
package com.jallatia.voyaker.job_watch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.jallatia.voyaker.job_watch.api.NetworkServices;
import com.jallatia.voyaker.job_watch.api.response.CompanyDto;
import com.jallatia.voyaker.job_watch.model.ContactKind;
import com.jallatia.voyaker.job_watch.util.AppPreferences;
import com.jallatia.voyaker.job_watch.view.company.CompanyCreateFragment;
import com.jallatia.voyaker.job_watch.view.company.MainFragment;
import com.jallatia.voyaker.job_watch.view.company.ProfileListFragment;
import com.jallatia.voyaker.job_watch.view.company.RouterFragment;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Routing by account type and company sign-up. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private static void openAccount(FragmentActivity activity, Class<?> screen) throws InterruptedException {
        activity.findViewById(R.id.image_person).performClick();
        TestApp.waitFor(() -> screen.isInstance(TestApp.screen(activity)));
    }

    private static List<CompanyDto> backendCompanies() {
        return NetworkServices.INSTANCE.getCompaniesService().getCompanies("test").blockingGet()
                .response().body().getCompanies();
    }

    private static TextInputLayout fill(FragmentActivity activity, int id, String text) {
        TextInputLayout input = activity.findViewById(id);
        input.getEditText().setText(text);
        return input;
    }

    @Test
    public void personButtonRoutesByTheStoredAccountType() throws Exception {
        FragmentActivity activity = TestApp.startApp();
        // On a fresh start the button leads to RouterFragment; choosing company both opens the
        // company form and stores COMPANY.
        openAccount(activity, RouterFragment.class);
        activity.findViewById(R.id.button_company).performClick();
        TestApp.waitFor(() -> TestApp.screen(activity) instanceof CompanyCreateFragment);
        assertEquals(ContactKind.COMPANY, AppPreferences.INSTANCE.getAccountType());

        activity.onBackPressed();
        TestApp.waitFor(() -> TestApp.screen(activity) instanceof MainFragment);
        // Once COMPANY is stored, the same button skips the chooser and opens the company form
        // directly.
        openAccount(activity, CompanyCreateFragment.class);

        // Resetting the stored type to NONE brings the chooser back; picking person then opens the
        // resume list and stores PERSON.
        AppPreferences.INSTANCE.setAccountType(ContactKind.NONE);
        activity.onBackPressed();
        TestApp.waitFor(() -> TestApp.screen(activity) instanceof MainFragment);
        openAccount(activity, RouterFragment.class);
        activity.findViewById(R.id.button_person).performClick();
        TestApp.waitFor(() -> TestApp.screen(activity) instanceof ProfileListFragment);
        assertEquals(ContactKind.PERSON, AppPreferences.INSTANCE.getAccountType());
    }

    @Test
    public void companyFormShowsEachRuleErrorAndSendsOnlyAValidForm() throws Exception {
        // Storing COMPANY first makes the person button open the form without the chooser.
        AppPreferences.INSTANCE.setAccountType(ContactKind.COMPANY);
        FragmentActivity activity = TestApp.startApp();
        openAccount(activity, CompanyCreateFragment.class);
        // The backend count before any submit; an invalid submit must leave it unchanged.
        int before = backendCompanies().size();

        // An empty submit puts the same empty-field message on all four required inputs.
        activity.findViewById(R.id.button_done).performClick();
        for (int id : new int[] {R.id.input_name, R.id.input_region_of_residence, R.id.input_email, R.id.input_phone}) {
            assertEquals("Не должно быть пустым", ((TextInputLayout) activity.findViewById(id)).getError());
        }
        TextInputLayout name = fill(activity, R.id.input_name, "ООО «Тундра»");
        // Each value but the name breaks one rule: the region value is rejected with the
        // empty-field message, the email has no dot after the @ that the later valid value adds,
        // and the phone has 10 digits (8, 912, 345, 67, 8) against the 11 required.
        TextInputLayout region = fill(activity, R.id.input_region_of_residence, "Ямал; север");
        TextInputLayout email = fill(activity, R.id.input_email, "hr@tundra");
        TextInputLayout phone = fill(activity, R.id.input_phone, "8 (912) 345-67-8");
        activity.findViewById(R.id.button_done).performClick();
        // The name now passes, so its error is cleared while the other three still fail.
        assertNull(name.getError());
        assertEquals("Не должно быть пустым", region.getError());
        assertEquals("Почта указанна некорректно", email.getError());
        assertEquals("Номер должен содержать 11 цифр", phone.getError());
        TestApp.waitFor(() -> true);
        assertEquals(before, backendCompanies().size());

        // Fixing the three failing fields, with the phone now at 11 digits, makes the form valid,
        // so the submit posts it and the expected Snackbar text appears.
        fill(activity, R.id.input_region_of_residence, "Ямало-Ненецкий АО");
        fill(activity, R.id.input_email, "hr@tundra.ru");
        fill(activity, R.id.input_phone, "8 (912) 345-67-89");
        activity.findViewById(R.id.button_done).performClick();
        TestApp.waitFor(() -> "Скоро с вами свяжется наш менеджер".equals(TestApp.snackbar(activity)));
        // The new company is expected at index before, the end of the list as it was before the
        // submit.
        CompanyDto stored = backendCompanies().get(before);
        assertEquals("ООО «Тундра»", stored.getCompanyName());
        assertEquals("hr@tundra.ru", stored.getEmail());
        assertTrue(stored.getPhoneNumbers().contains("8 (912) 345-67-89"));
    }
}
