/*
 * Wraps one TextView found by id in a row. The setters return the holder itself, so a bind can
 * chain setText and setOnClickListener in one expression.
 */
package com.jallatia.voyaker.job_watch.view.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TextViewHolder extends RecyclerView.ViewHolder {
    private final TextView textView;

    /**
     * The listener is set on the text view only, so a tap elsewhere in the row does not select it.
     */
    public final TextViewHolder setOnClickListener(Function0<Unit> onItemSelected) {
        this.textView.setOnClickListener(new ItemClickListener(onItemSelected));
        return this;
    }

    public final TextViewHolder setText(String text) {
        this.textView.setText(text);
        return this;
    }

    public TextViewHolder(View itemView, int textViewId) {
        super(itemView);
        View view = itemView.findViewById(textViewId);
        // The cast throws ClassCastException if the id names a view that is not a TextView.
        this.textView = (TextView) view;
    }
}
