/*
 * Maps true to VISIBLE and false to GONE, which frees the view's layout space.
 */
package com.jallatia.voyaker.job_watch;

import android.view.View;

public final class ViewExtensionsKt {
    public static final void setVisible(View receiver, boolean value) {
        receiver.setVisibility(value ? View.VISIBLE : View.GONE);
    }
}
