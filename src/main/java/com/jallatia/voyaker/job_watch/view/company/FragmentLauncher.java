package com.jallatia.voyaker.job_watch.view.company;

import androidx.fragment.app.Fragment;

/**
 * Makes target the fragment that a new screen reports back to.
 */
public final class FragmentLauncher {

    private FragmentLauncher() {
    }

    public static Fragment launch(Fragment fragment, Fragment target, int requestCode) {
        fragment.setTargetFragment(target, requestCode);
        return fragment;
    }

    public static Fragment launch(Fragment fragment, Fragment target) {
        return launch(fragment, target, 0);
    }

    // Bit 2 of the mask gives requestCode its default 0.
    public static Fragment launch$default(Fragment fragment, Fragment target, int requestCode, int mask, Object marker) {
        return launch(fragment, target, (mask & 2) != 0 ? 0 : requestCode);
    }
}
