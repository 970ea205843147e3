/*
 * Caches the title, second line, update time and star views of one job row. Each cast throws
 * ClassCastException if the row layout gives one of these ids to a different view type.
 */
package com.jallatia.voyaker.job_watch.view.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jallatia.voyaker.job_watch.R

/**
 * Looks up all four row views once per holder, so rebinding a recycled row needs no further view
 * lookups.
 */
class JobViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val titleView: TextView = itemView.findViewById(R.id.textview_title) as TextView
    val secondView: TextView = itemView.findViewById(R.id.textview_second) as TextView
    val updatedAtView: TextView = itemView.findViewById(R.id.textview_updated_at) as TextView
    val starView: ImageView = itemView.findViewById(R.id.imageview_star) as ImageView
}
