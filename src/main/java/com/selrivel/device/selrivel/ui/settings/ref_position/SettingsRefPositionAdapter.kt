/*
 * Shows StaticPosition rows in a RecyclerView, each with a name, a formatted date and a location
 * line built from latitude, longitude and altitude. Row clicks and menu-button clicks go to
 * listeners that the caller sets; before they are set, clicks do nothing. Submitted lists are
 * diffed by ItemCallback, which matches rows by id and rebinds a row when equals reports a change.
 */
package com.selrivel.device.selrivel.ui.settings.ref_position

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

class SettingsRefPositionAdapter : ListAdapter<StaticPosition, SettingsRefPositionAdapter.ViewHolder>(ItemCallback) {

    private var onItemClickListener: ((StaticPosition) -> Unit)? = null

    private var onItemMenuClickListener: ((View, StaticPosition) -> Unit)? = null

    /**
     * Pattern passed to DateFormat.format: two-digit day, short month name, four-digit year and
     * 24-hour time with seconds.
     */
    private val formatString = "dd MMM yyyy HH:mm:ss"

    inner class ViewHolder(val binding: FragmentSelrivelSettingsRefPositionItemBinding) : RecyclerView.ViewHolder(
        binding.root
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder = ViewHolder(
            FragmentSelrivelSettingsRefPositionItemBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
        /**
         * Set once per holder, not on every bind, so the item is looked up by the holder's current
         * position when the click happens.
         */
        holder.itemView.setOnClickListener {
            // NO_POSITION happens while a row is being removed or has not been laid out yet; such
            // clicks are ignored.
            if (holder.adapterPosition != RecyclerView.NO_POSITION) {
                onItemClickListener?.invoke(getItem(holder.adapterPosition))
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.tvName.text = item.name
        holder.binding.tvDate.text = DateFormat.format(formatString, item.date)
        holder.binding.tvLocation.text = holder.binding.tvLocation.context.getString(
            R.string.device_selrivel_device_settings_reference_position,
            item.latitude,
            item.longitude,
            item.altitude
        )
        // Set again on each bind because the lambda captures this item; the listener also receives
        // the clicked button view.
        holder.binding.btnMenu.setOnClickListener {
            onItemMenuClickListener?.invoke(it, item)
        }
    }

    fun setOnItemClickListener(listener: ((StaticPosition) -> Unit)) {
        onItemClickListener = listener
    }

    fun setOnItemMenuClickListener(listener: ((View, StaticPosition) -> Unit)) {
        onItemMenuClickListener = listener
    }

    object ItemCallback : DiffUtil.ItemCallback<StaticPosition>() {
        override fun areItemsTheSame(oldItem: StaticPosition, newItem: StaticPosition): Boolean {
            // A row with the same id but changed fields counts as the same row, so it is updated
            // in place rather than removed and re-added.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: StaticPosition,
            newItem: StaticPosition
        ): Boolean {
            // Uses StaticPosition's equals to decide whether the row must be bound again.
            return oldItem == newItem
        }
    }
}
