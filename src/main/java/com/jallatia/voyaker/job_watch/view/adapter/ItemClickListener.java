/*
 * Adapts a no-argument Kotlin function to an Android click listener, invoking it on every click
 * and ignoring which view was clicked.
 */
package com.jallatia.voyaker.job_watch.view.adapter;

import android.view.View;

import kotlin.jvm.functions.Function0;

final class ItemClickListener implements View.OnClickListener {
    final Function0 onItemSelected;

    ItemClickListener(Function0 onItemSelected) {
        this.onItemSelected = onItemSelected;
    }

    @Override
    public final void onClick(View it) {
        this.onItemSelected.invoke();
    }
}
