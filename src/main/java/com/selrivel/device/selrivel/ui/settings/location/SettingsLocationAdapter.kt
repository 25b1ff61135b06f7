/*
 * Shows StaticPosition entries in a RecyclerView, one row each, with name, formatted date and a
 * coordinate line. ListAdapter diffs each submitted list through ItemCallback. A caller registers
 * a menu callback through setOnItemMenuClickListener, and every row's menu button passes its view
 * and item to it.
 */
package com.selrivel.device.selrivel.ui.settings.location

import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.selrivel.data.model.StaticPosition
import com.selrivel.device.selrivel.R
import com.selrivel.device.selrivel.databinding.FragmentSelrivelSettingsRefPositionItemBinding

class SettingsLocationAdapter :
    ListAdapter<StaticPosition, SettingsLocationAdapter.ViewHolder>(ItemCallback) {

    private var onItemMenuClickListener: ((View, StaticPosition) -> Unit)? = null
    /**
     * Day, short month name, four-digit year and 24-hour time with seconds.
     */
    private val formatString = "dd MMM yyyy HH:mm:ss"


    inner class ViewHolder(val binding: FragmentSelrivelSettingsRefPositionItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    object ItemCallback : DiffUtil.ItemCallback<StaticPosition>() {
        override fun areItemsTheSame(oldItem: StaticPosition, newItem: StaticPosition): Boolean {
            // Rows are matched by id, so an item keeps its row even if its fields change.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: StaticPosition, newItem: StaticPosition): Boolean {
            // Uses equals, so a matched row is rebound only when StaticPosition's equality reports
            // a change.
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            FragmentSelrivelSettingsRefPositionItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val currentItem = getItem(position)
        holder.binding.apply {
            tvName.text = currentItem.name
            val date = DateFormat.format(formatString, currentItem.date)
            tvDate.text = date
            // The string resource receives latitude, longitude and altitude in that order.
            tvLocation.text = tvLocation.context.getString(
                R.string.device_selrivel_device_settings_reference_position,
                currentItem.latitude,
                currentItem.longitude,
                currentItem.altitude,
            )
            // The listener is read at click time, so one set after binding still fires, and clicks
            // do nothing while it is null.
            btnMenu.setOnClickListener {
                onItemMenuClickListener?.invoke(it, currentItem)
            }
        }
    }

    fun setOnItemMenuClickListener(listener: (View, StaticPosition) -> Unit) {
        onItemMenuClickListener = listener
    }

}
