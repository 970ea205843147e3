/*
 * Holds one speciality row: the name and discharge TextInputLayouts looked up once from the row
 * view, plus the RxJava subscriptions SpecialityAdapter adds while binding and clears before the
 * next bind.
 */
package com.jallatia.voyaker.job_watch.view.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.jallatia.voyaker.job_watch.R;

import io.reactivex.disposables.CompositeDisposable;

public final class SpecialityViewHolder extends RecyclerView.ViewHolder {
    private final TextInputLayout nameInput;
    private final TextInputLayout dischargeInput;
    // The text subscriptions of the row this holder is bound to.
    final CompositeDisposable disposables = new CompositeDisposable();

    public final TextInputLayout getNameInput() {
        return this.nameInput;
    }

    public final TextInputLayout getDischargeInput() {
        return this.dischargeInput;
    }

    public SpecialityViewHolder(View itemView) {
        super(itemView);
        // Both ids must point to TextInputLayout views in item_speciality, or the casts throw
        // ClassCastException.
        View view = itemView.findViewById(R.id.input_name);
        this.nameInput = (TextInputLayout) view;
        view = itemView.findViewById(R.id.input_discharge);
        this.dischargeInput = (TextInputLayout) view;
    }
}
