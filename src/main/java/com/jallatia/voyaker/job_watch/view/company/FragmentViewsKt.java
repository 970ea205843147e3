/*
 * Static helpers for fragment navigation and view visibility. replaceFragment swaps the content of
 * the activity's placeholder container and records a back-stack entry; show and hide toggle
 * whether a view is visible.
 */
package com.jallatia.voyaker.job_watch.view.company;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.jallatia.voyaker.job_watch.R;

public final class FragmentViewsKt {
    public static final void replaceFragment(Fragment receiver, Fragment fragment) {
        FragmentManager fragmentManager;
        FragmentActivity activity = receiver.getActivity();
        // Does nothing when the fragment has no activity or fragment manager, so callers need no
        // null check. The back-stack entry is named with the new fragment's tag, which is read
        // before the commit.
        if (!(activity == null || (fragmentManager = activity.getSupportFragmentManager()) == null)) {
            fragmentManager.beginTransaction().replace(R.id.fragment_placeholder, fragment).addToBackStack(fragment.getTag()).commit();
        }
    }

    public static final void show(View receiver) {
        receiver.setVisibility(View.VISIBLE);
    }

    public static final void hide(View receiver) {
        // GONE, so the view also gives up its layout space.
        receiver.setVisibility(View.GONE);
    }
}
