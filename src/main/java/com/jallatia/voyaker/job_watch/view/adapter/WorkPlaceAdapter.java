/*
 * Edits a growing list of work-place strings, one input per row. Each bind clears the holder's old
 * subscription, fills the input from the list, and subscribes to its text changes, which write the
 * text back into the list at that row. Typing in the last row appends an empty string, so a blank
 * row always follows the last one filled. The list starts empty, so callers add an item through
 * getItems before anything is shown.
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
import com.jallatia.voyaker.job_watch.view.company.TextInputExtensionsKt;

import java.util.ArrayList;
import java.util.List;

public final class WorkPlaceAdapter extends RecyclerView.Adapter<InputViewHolder> {
    private final List<String> items;
    /**
     * Set to true in the constructor; it decides whether each row's input accepts edits.
     */
    private boolean editable;

    public final List<String> getItems() {
        return this.items;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(InputViewHolder holder, final int position) {
        // A recycled holder drops the subscription of the row it was bound to before.
        holder.disposables.clear();
        // Appends " №" and the 1-based row number to the work place hint; position 2 gives "<hint>
        // №3".
        holder.getInputLayout().setHint(new StringBuilder().append(holder.itemView.getContext().getString(R.string.work_place)).append(" №").append(position + 1).toString());
        // The text is set before the subscription exists, so it is not written back into the list.
        TextInputExtensionsKt.setText(holder.getInputLayout(), this.items.get(position));
        EditText editText = holder.getInputLayout().getEditText();
        if (editText != null) {
            editText.setEnabled(this.editable);
        }

        editText = holder.getInputLayout().getEditText();
        // skipInitialValue keeps the text emitted on subscription from rewriting the list and from
        // appending a row on every bind.
        holder.disposables.add(RxTextView.textChanges(editText).skipInitialValue().doOnNext(new Consumer<CharSequence>() {
            @Override
            public final void accept(CharSequence it) {
                // The stored String is replaced, not mutated; from [""], typing "A" in row 0 gives
                // ["A"], and the check below then makes it ["A", ""] with an insertion at 1.
                WorkPlaceAdapter.this.getItems().set(position, it.toString());
                // Editing the last row adds a new empty row below it
                if (position + 1 == WorkPlaceAdapter.this.getItems().size()) {
                    WorkPlaceAdapter.this.getItems().add("");
                    WorkPlaceAdapter.this.notifyItemInserted(position + 1);
                }

            }
        }).subscribe());
    }

    @Override
    public InputViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_work_place, parent, false);
        return new InputViewHolder(itemView);
    }

    public WorkPlaceAdapter() {
        // A mutable ArrayList is needed because the bind code calls set and add on it.
        this.items = new ArrayList<>();
        this.editable = true;
    }
}
