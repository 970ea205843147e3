/*
 * Backs a list view with plain strings, shown capitalized, where only the row at position 0
 * carries the given icon. Rows are inflated once and then recycled. A holder for the text and icon
 * views is kept in the row's tag, so getView only rebinds data.
 */
package com.jallatia.voyaker.job_watch.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import com.jallatia.voyaker.job_watch.R
import com.jallatia.voyaker.job_watch.util.StringUtils

class StringWithFirstIconAdapter(
    private val items: List<String>,
    private val iconResId: Int
) : BaseAdapter() {

    private class StringIconViewHolder(view: View) {
        val titleView: TextView = view.findViewById(R.id.text) as TextView
        val iconView: ImageView = view.findViewById(R.id.icon) as ImageView
    }

    fun getStringAt(position: Int): String = items[position]

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): Any = getStringAt(position)

    /**
     * Ids are positions, not stable per string.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View
        val holder: StringIconViewHolder
        if (convertView == null) {
            // Passing the parent with false gives the row the parent's layout params without
            // attaching it, since the list view adds the row itself.
            view = LayoutInflater.from(parent.context).inflate(R.layout.inflate_vacansy_item, parent, false)
            holder = StringIconViewHolder(view)
            view.tag = holder
        } else {
            view = convertView
            holder = convertView.tag as StringIconViewHolder
        }

        val string = getStringAt(position)
        holder.titleView.text = StringUtils.INSTANCE.capitalize(string)
        // Only the first row shows the icon
        if (position == 0) {
            holder.iconView.setImageResource(iconResId)
            holder.iconView.visibility = View.VISIBLE
        } else {
            // Hiding explicitly matters because a recycled view may have been row 0 with its icon
            // still visible.
            holder.iconView.visibility = View.GONE
        }
        return view
    }
}
