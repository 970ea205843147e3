/*
 * Holds one row of a single-input list: the TextInputLayout found in the row view, and the RxJava
 * subscriptions that WorkPlaceAdapter attaches while the holder is bound.
 */
package com.jallatia.voyaker.job_watch.view.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.jallatia.voyaker.job_watch.R;

import io.reactivex.disposables.CompositeDisposable;

public final class InputViewHolder extends RecyclerView.ViewHolder {
    private final TextInputLayout inputLayout;
    // The text subscription of the row this holder is bound to.
    final CompositeDisposable disposables = new CompositeDisposable();

    public final TextInputLayout getInputLayout() {
        return this.inputLayout;
    }

    public InputViewHolder(View itemView) {
        super(itemView);
        // The cast assumes R.id.input is a TextInputLayout; any other view type throws
        // ClassCastException.
        View view = itemView.findViewById(R.id.input);
        this.inputLayout = (TextInputLayout) view;
    }
}
