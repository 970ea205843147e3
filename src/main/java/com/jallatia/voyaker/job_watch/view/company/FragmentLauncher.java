/*
 * Sets target, with request code 0, as the target fragment of a new screen and returns that screen
 * for chaining.
 */
package com.jallatia.voyaker.job_watch.view.company;

import androidx.fragment.app.Fragment;

/**
 * Makes target the fragment that a new screen reports back to.
 */
public final class FragmentLauncher {

    private FragmentLauncher() {
    }

    public static Fragment launch(Fragment fragment, Fragment target) {
        fragment.setTargetFragment(target, 0);
        return fragment;
    }
}
