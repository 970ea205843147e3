/*
 * Backs a list view with profiles, one row each, keyed by position. Rows are inflated once and
 * then recycled through a holder kept in the row's tag. Each bind fills the title with the profile
 * name and the second line with its specialties.
 */
package com.jallatia.voyaker.job_watch.view.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import com.jallatia.voyaker.job_watch.R
import com.jallatia.voyaker.job_watch.model.Profile

class ProfilesAdapter(
    private val profiles: List<Profile>
) : BaseAdapter() {

    private class ProfilesAdapterViewHolder(view: View) {
        val titleView = view.findViewById(R.id.text_title) as TextView
        val secondView = view.findViewById(R.id.text_second) as TextView
    }

    fun getProfileAt(position: Int): Profile = profiles[position]

    override fun getCount(): Int = profiles.size

    override fun getItem(position: Int): Any {
        return getProfileAt(position)
    }

    /**
     * Ids equal positions, so they shift whenever the list changes.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View
        val holder: ProfilesAdapterViewHolder
        if (convertView == null) {
            view = LayoutInflater.from(parent.context).inflate(R.layout.item_profile, parent, false)
            holder = ProfilesAdapterViewHolder(view)
            // Caching the holder on the tag lets recycled rows skip findViewById, and the else
            // branch expects that holder on every convertView.
            view.tag = holder
        } else {
            view = convertView
            holder = convertView.tag as ProfilesAdapterViewHolder
        }
        // Uses only the name and the specialty list of Profile; its other fields are ignored.
        val (profile_name, specialtyList) = getProfileAt(position).let { it.getProfileName() to it.getSpecialtyList() }
        holder.titleView.text = profile_name
        // Each specialty becomes "name: discharge" and they are joined by commas, e.g. "A: 1, B:
        // 2"; an empty list leaves the line blank.
        holder.secondView.text = TextUtils.join(", ", specialtyList.map {
            "${it.name}: ${it.discharge}"
        })
        return view
    }
}
