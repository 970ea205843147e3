package com.jallatia.voyaker.job_watch;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;

public final class FragmentSnackbarKt {
    public static final void showSnackbar(Fragment receiver, String message) {
        View view = receiver.getView();
        // When receiver.getView() returns null the message is dropped without notice.
        if (view != null) {
            Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
        }
    }
}
