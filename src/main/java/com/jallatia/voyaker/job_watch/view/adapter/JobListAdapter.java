/*
 * Shows a list of Contact objects as job rows, each with a title, subtitle, star icon and
 * long-form update date. A click on a row passes that row's Contact to the function given to the
 * constructor. The list starts empty and is replaced as a whole through setJobs.
 */
package com.jallatia.voyaker.job_watch.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jallatia.voyaker.job_watch.R;
import com.jallatia.voyaker.job_watch.model.Contact;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class JobListAdapter extends RecyclerView.Adapter<JobViewHolder> {

    private final Function1<Contact, Unit> onItemClickListener;
    private List<Contact> jobs;

    public JobListAdapter(Function1<? super Contact, Unit> onItemClickListener) {
        // The cast only narrows the declared wildcard type; the same function object is kept.
        this.onItemClickListener = (Function1<Contact, Unit>) onItemClickListener;
        // Starting with an empty list makes getItemCount return 0 until setJobs is called.
        this.jobs = CollectionsKt.emptyList();
    }

    @Override
    public int getItemCount() {
        return this.jobs.size();
    }

    @Override
    public void onBindViewHolder(JobViewHolder holder, int position) {
        final Contact contact = this.jobs.get(position);
        holder.getTitleView().setText(contact.getTitle());
        holder.getSecondView().setText(contact.getSubtitle());
        // A starred contact gets the filled star drawable, and any other contact gets the outlined
        // one.
        holder.getStarView().setImageResource(contact.isStarred() ? R.drawable.ic_star_black_24dp : R.drawable.ic_star_border_black_24dp);
        // The updatedAt value is read as milliseconds since the
        // epoch.
        holder.getUpdatedAtView().setText(DateFormat.getDateInstance(DateFormat.LONG).format(new Date(contact.getUpdatedAt())));
        // Visibility is set on every bind, so a recycled row always shows the date.
        holder.getUpdatedAtView().setVisibility(View.VISIBLE);
        // A new listener is made on each bind and captures this position's contact, so a recycled
        // view reports the row it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                JobListAdapter.this.onItemClickListener.invoke(contact);
            }
        });
    }

    @Override
    public long getItemId(int position) {
        // Each row's item id is its contact's getCount value.
        return this.jobs.get(position).getCount();
    }

    @Override
    public JobViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing attachToRoot false lets RecyclerView attach the row itself while the layout
        // still uses the parent's layout params.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.inflate_list_view_item, parent, false);
        return new JobViewHolder(itemView);
    }

    public List<Contact> getJobs() {
        return this.jobs;
    }

    /**
     * Only the list reference is swapped; no notify call is made here, so rows already shown
     * change only when the caller notifies the adapter.
     */
    public void setJobs(List<Contact> jobs) {
        this.jobs = jobs;
    }
}
