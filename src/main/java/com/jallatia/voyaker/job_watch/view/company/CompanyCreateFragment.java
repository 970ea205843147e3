/*
 * Shows a form for entering a new company's name, region, email and phone, checks each field
 * against rules, and on the done button sends a Company through CompanyDetailsLoader. onCreateView
 * inflates the layout, binds the four inputs and the button, and registers rules with the one
 * shared FormValidator. onViewCreated wires the toolbar's back arrow. A done click goes through
 * validateAndSubmit, which builds and sends the Company only when isValid reports true; the save
 * callback then shows a snackbar. onDestroyView clears the loader when the view is torn down.
 */
package com.jallatia.voyaker.job_watch.view.company;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.jallatia.voyaker.job_watch.FragmentSnackbarKt;
import com.jallatia.voyaker.job_watch.R;
import com.jallatia.voyaker.job_watch.model.Company;
import com.jallatia.voyaker.job_watch.view.profile.CompanyDetailsLoader;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Regex;

public final class CompanyCreateFragment extends Fragment {

    private TextInputLayout inputName;
    private TextInputLayout inputRegionOfResidence;
    private TextInputLayout inputEmail;
    private TextInputLayout inputPhone;
    private Button buttonDone;

    /**
     * Created once per fragment instance, not per view, so the same loader is cleared in
     * onDestroyView and reused if the view is built again.
     */
    private final CompanyDetailsLoader presenter = new CompanyDetailsLoader();
    /**
     * One validator holds the rules for all four inputs, so a single isValid call judges the whole
     * form.
     */
    private final FormValidator validator = new FormValidator();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");

        View view = inflater.inflate(R.layout.fragment_company_create, container, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "view");

        // bindViews must run first: bindDoneButton reads buttonDone and throws if it has not been
        // assigned yet.
        bindViews(view);
        bindDoneButton();

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");

        super.onViewCreated(view, savedInstanceState);

        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        Intrinsics.checkExpressionValueIsNotNull(toolbar, "toolbar");
        toolbar.setTitle("Создание компании");
        // The back arrow hands off to the activity's own back handling; getActivity returns null
        // once the fragment is detached, hence the guard.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                FragmentActivity activity = CompanyCreateFragment.this.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the view is gone, so the loader's clear happens on every view teardown, not
        // only when the fragment is destroyed.
        presenter.clear();
    }

    private void bindViews(View content) {
        View findViewById = content.findViewById(R.id.input_name);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "view.findViewById(R.id.input_name)");
        this.inputName = (TextInputLayout)findViewById;

        View findViewById2 = content.findViewById(R.id.input_region_of_residence);
        Intrinsics.checkExpressionValueIsNotNull(findViewById2, "view.findViewById(R.id.input_region_of_residence)");
        this.inputRegionOfResidence = (TextInputLayout)findViewById2;

        View findViewById3 = content.findViewById(R.id.input_email);
        Intrinsics.checkExpressionValueIsNotNull(findViewById3, "view.findViewById(R.id.input_email)");
        this.inputEmail = (TextInputLayout)findViewById3;

        View findViewById4 = content.findViewById(R.id.input_phone);
        Intrinsics.checkExpressionValueIsNotNull(findViewById4, "view.findViewById(R.id.input_phone)");
        this.inputPhone = (TextInputLayout)findViewById4;

        // Called after the four inputs are assigned, since each bind below throws on a still-null
        // input; it does not need buttonDone.
        setupValidators();

        View findViewById5 = content.findViewById(R.id.button_done);
        Intrinsics.checkExpressionValueIsNotNull(findViewById5, "view.findViewById(R.id.button_done)");
        this.buttonDone = (Button)findViewById5;

    }

    private void setupValidators() {
        // The pattern needs at least one character, and this one rule object is shared by every
        // field below.
        Function1<String, String> requiredRule = FormValidator.Companion.rule("(.+)", "Не должно быть пустым");

        Function1<String, String> emailValidRule = FormValidator.Companion.rule("([a-zA-Z0-9\\._-]+@[a-zA-Z0-9]+?\\.[a-zA-Z]{2,6})",
            "Почта указанна некорректно");

        FormValidator validator = this.validator;

        TextInputLayout inputName = this.inputName;
        if (inputName == null) {
            Intrinsics.throwUninitializedPropertyAccessException("inputName");
        }
        validator.bind(inputName, requiredRule);

        FormValidator validator2 = this.validator;
        TextInputLayout inputRegionOfResidence = this.inputRegionOfResidence;
        if (inputRegionOfResidence == null) {
            Intrinsics.throwUninitializedPropertyAccessException("inputRegionOfResidence");
        }

        // Region text may hold Cyrillic or Latin letters, digits, hyphens and spaces, on top of
        // being non-empty.
        validator2.bind(inputRegionOfResidence, requiredRule, FormValidator.Companion
            .rule("([А-Яа-яA-Za-z0-9- ]+)", "Не должно быть пустым"));

        FormValidator validator3 = this.validator;
        TextInputLayout inputPhone = this.inputPhone;
        if (inputPhone == null) {
            Intrinsics.throwUninitializedPropertyAccessException("inputPhone");
        }
        // The phone field gets the required rule plus the digit-count check in PhoneValidator.
        validator3.bind(inputPhone, requiredRule, PhoneValidator.INSTANCE);

        FormValidator validator4 = this.validator;
        TextInputLayout inputEmail = this.inputEmail;
        if (inputEmail == null) {
            Intrinsics.throwUninitializedPropertyAccessException("inputEmail");
        }
        validator4.bind(inputEmail, requiredRule, emailValidRule);
    }

    private void bindDoneButton() {
        Button buttonDone = this.buttonDone;
        if (buttonDone == null) {
            Intrinsics.throwUninitializedPropertyAccessException("buttonDone");
        }
        buttonDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                CompanyCreateFragment.onDoneClicked(CompanyCreateFragment.this);
            }
        });
    }

    private void validateAndSubmit() {
        // Nothing is submitted while any bound rule fails; the validator is the only gate before
        // submitCompany.
        boolean isValid = this.validator.isValid();
        if (isValid) {
            this.submitCompany();
        }
    }

    private void submitCompany() {
        TextInputLayout inputName = this.inputName;
        if (inputName == null) {
            Intrinsics.throwUninitializedPropertyAccessException("inputName");
        }
        String name = InputExtensionsKt.getText(inputName);
        TextInputLayout inputPhone = this.inputPhone;
        if (inputPhone == null) {
            Intrinsics.throwUninitializedPropertyAccessException("inputPhone");
        }
        // Company takes a list of phones, so the single entered number is wrapped in a one-item
        // list.
        List phones = CollectionsKt.listOf(InputExtensionsKt.getText(inputPhone));
        TextInputLayout inputRegionOfResidence = this.inputRegionOfResidence;
        if (inputRegionOfResidence == null) {
            Intrinsics.throwUninitializedPropertyAccessException("inputRegionOfResidence");
        }
        String region = InputExtensionsKt.getText(inputRegionOfResidence);
        TextInputLayout inputEmail = this.inputEmail;
        if (inputEmail == null) {
            Intrinsics.throwUninitializedPropertyAccessException("inputEmail");
        }
        String email = InputExtensionsKt.getText(inputEmail);
        // 873 is the default-arguments mask of the Kotlin constructor
        Company company = new Company(0, name, region, null, email, null, null, phones, false, 0L, 873, null);
        // The callback runs when the loader reports the saved company and only shows a message;
        // the form is left as it is.
        presenter.loadCompany(company, new CompanySavedCallback());
    }

    /**
     * Static bridge used by the click listener so the button can reach the private
     * validateAndSubmit.
     */
    public static final void onDoneClicked(CompanyCreateFragment this$0) {
        this$0.validateAndSubmit();
    }

    /**
     * Stateless, so one shared INSTANCE serves every bind; it returns null when the number is
     * acceptable and an error message otherwise.
     */
    static final class PhoneValidator extends Lambda<String> implements Function1<String, String> {
        public static final PhoneValidator INSTANCE = new PhoneValidator();

        PhoneValidator() {
            super(1);
        }

        @Override
        public final String invoke(String it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            // Every non-digit is stripped before counting, so "+7 (912) 345-67-89" becomes
            // "79123456789", 11 digits, and passes, while a 10-digit entry gets the message.
            Regex nonDigitPattern = new Regex("[^0-9]");
            String replacement = "";
            CharSequence str = nonDigitPattern.replace((CharSequence)it, replacement);
            String digitsOnly = str.toString();
            int num = digitsOnly.length();
            return num != 11 ? "Номер должен содержать 11 цифр" : null;
        }
    }

    /**
     * Inner rather than static so it can reach the enclosing fragment for the snackbar; invoke
     * casts its argument to Company, so the loader must pass one.
     */
    final class CompanySavedCallback extends Lambda implements Function1 {

        CompanySavedCallback() {
            super(1);
        }

        public final void onSaved(Company it) {
            Intrinsics.checkParameterIsNotNull(it, "it");

            // The message is shown on this fragment, which must still be attached when the save
            // result arrives.
            FragmentSnackbarKt.showSnackbar(CompanyCreateFragment.this, "Скоро с вами свяжется наш менеджер");
        }

        @Override
        public Object invoke(Object value) {
            this.onSaved((Company)value);
            return Unit.INSTANCE;
        }

    }
}
