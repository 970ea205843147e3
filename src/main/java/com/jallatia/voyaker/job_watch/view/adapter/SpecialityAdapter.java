/*
 * Edits a growing list of Specialty objects, two inputs per row, one for the name and one for the
 * discharge. On each bind, the holder's old subscriptions are cleared, the inputs are filled from
 * the model, and RxBinding text streams are subscribed that write the typed text back into the
 * same Specialty object. Typing a name in the last row appends a new blank Specialty, so one empty
 * row is always offered at the end. The list starts empty, so callers add at least one item
 * through getSpecialities before any row appears.
 */
package com.jallatia.voyaker.job_watch.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.functions.Consumer;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jallatia.voyaker.job_watch.R;
import com.jallatia.voyaker.job_watch.model.Specialty;
import com.jallatia.voyaker.job_watch.view.company.TextInputExtensionsKt;

import java.util.ArrayList;
import java.util.List;

public final class SpecialityAdapter extends RecyclerView.Adapter<SpecialityViewHolder> {
    private final List<Specialty> specialities;
    /**
     * Set to true in the constructor; it decides whether both inputs of every row accept edits.
     */
    private boolean editable;

    /**
     * Returns the adapter's own list, so a caller's changes alter the rows directly.
     */
    public final List<Specialty> getSpecialities() {
        return this.specialities;
    }

    @Override
    public int getItemCount() {
        return this.specialities.size();
    }

    @Override
    public void onBindViewHolder(SpecialityViewHolder holder, final int position) {
        final Specialty speciality = this.specialities.get(position);
        // A recycled holder drops the subscriptions of the row it was bound to before.
        holder.disposables.clear();
        // Appends " №" and the 1-based row number to the speciality hint; row 0 gives "<hint> №1".
        holder.getNameInput().setHint(new StringBuilder().append(holder.itemView.getContext().getString(R.string.speciality)).append(" №").append(position + 1).toString());
        // The fields are filled before the subscriptions below exist, so this programmatic text is
        // never written back to the model.
        TextInputExtensionsKt.setText(holder.getNameInput(), speciality.getName());
        TextInputExtensionsKt.setText(holder.getDischargeInput(), speciality.getDischarge());
        EditText editText = holder.getNameInput().getEditText();
        if (editText != null) {
            editText.setEnabled(this.editable);
        }

        editText = holder.getDischargeInput().getEditText();
        if (editText != null) {
            editText.setEnabled(this.editable);
        }

        editText = holder.getNameInput().getEditText();
        // skipInitialValue drops the current text that textChanges emits on subscription;
        // otherwise every bind of the last row would rewrite the name and append another row.
        holder.disposables.add(RxTextView.textChanges(editText).skipInitialValue().doOnNext(new Consumer<CharSequence>() {
            @Override
            public final void accept(CharSequence it) {
                // The Specialty is the object held in the list, so the edit is visible through
                // getSpecialities without any copy.
                speciality.setName(it.toString());
                // Editing the last row adds a new empty row below it
                if (position + 1 == SpecialityAdapter.this.getSpecialities().size()) {
                    // With three rows, typing in row 2 gives 2 + 1 == 3, so a blank fourth
                    // Specialty is added and position 3 is reported inserted.
                    SpecialityAdapter.this.getSpecialities().add(new Specialty());
                    SpecialityAdapter.this.notifyItemInserted(position + 1);
                }

            }
        }).subscribe());
        editText = holder.getDischargeInput().getEditText();
        // SpecialityNameWatcher stores each change of this field as the Specialty's discharge.
        holder.disposables.add(RxTextView.textChanges(editText).skipInitialValue().doOnNext(new SpecialityNameWatcher(speciality)).subscribe());
    }

    @Override
    public SpecialityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_speciality, parent, false);
        return new SpecialityViewHolder(itemView);
    }

    public SpecialityAdapter() {
        // ArrayList keeps the list growable, which the append in onBindViewHolder needs.
        this.specialities = new ArrayList<>();
        this.editable = true;
    }
}
