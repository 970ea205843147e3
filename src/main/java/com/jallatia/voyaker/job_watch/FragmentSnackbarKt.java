package com.jallatia.voyaker.job_watch;

import android.view.View;

import androidx.fragment.app.d_2;

import com.google.android.material.snackbar.Snackbar;

public final class FragmentSnackbarKt {
    public static final void showSnackbar(d_2 receiver, String message) {
        View view = receiver.y();
        // When receiver.y() returns null the message is dropped without notice.
        if (view != null) {
            Snackbar.make(view, message, Snackbar.LENGTH_LONG).d();
        }
    }
}
