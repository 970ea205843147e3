/*
 * Feeds DiffUtil two Contact lists kept by reference without copying, so the lists must not change
 * while the diff runs.
 */
package com.jallatia.voyaker.job_watch.view.company;

import androidx.recyclerview.widget.DiffUtil;

import com.jallatia.voyaker.job_watch.model.Contact;

import java.util.List;

/**
 * Diffs two lists of rows: the same row when the hashCodes match, unchanged when equal.
 */
public final class ListDiffCallback extends DiffUtil.Callback {
    private final List<Contact> oldList;
    private final List<Contact> newList;

    public ListDiffCallback(List<Contact> oldList, List<Contact> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // A row is matched across the two lists by its hashCode alone; only matched pairs then
        // reach areContentsTheSame, where equals decides whether the row needs a rebind.
        return oldList.get(oldItemPosition).hashCode() == newList.get(newItemPosition).hashCode();
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return oldList.get(oldItemPosition).equals(newList.get(newItemPosition));
    }
}
