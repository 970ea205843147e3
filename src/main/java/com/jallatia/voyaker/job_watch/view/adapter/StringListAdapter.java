/*
 * Shows a fixed list of strings with a caller-given row layout and text view id. A click on a
 * row's text view passes that row's string to the selection function. The list is used as given
 * and is not copied or changed here.
 */
package com.jallatia.voyaker.job_watch.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class StringListAdapter extends RecyclerView.Adapter<TextViewHolder> {
    private final List<String> items;
    private final int layoutId;
    private final int textViewId;
    private final Function1<String, Unit> onItemSelected;

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(TextViewHolder holder, int position) {
        final String item = this.items.get(position);
        // A new Function0 per bind captures this row's string; TextViewHolder wraps it in an
        // ItemClickListener on the text view.
        holder.setText(item).setOnClickListener(new Function0() {
            @Override
            public Object invoke() {
                this.select();
                return Unit.INSTANCE;
            }

            public final void select() {
                StringListAdapter.this.onItemSelected.invoke(item);
            }
        });
    }

    @Override
    public TextViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated from the layout id given to the constructor, with attachToRoot false
        // so RecyclerView adds them itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(this.layoutId, parent, false);
        // textViewId must name a TextView inside that layout, since TextViewHolder casts the view
        // it finds.
        return new TextViewHolder(itemView, this.textViewId);
    }

    public StringListAdapter(List<String> items, int layoutId, int textViewId, Function1<? super String, Unit> onItemSelected) {
        super();
        this.items = items;
        this.layoutId = layoutId;
        this.textViewId = textViewId;
        this.onItemSelected = (Function1) onItemSelected;
    }
}
