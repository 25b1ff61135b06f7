/*
 * Shows NTRIP entries as checkable cards in a RecyclerView and diffs each submitted list first by
 * address, then by equals. Row clicks and menu-button clicks run callbacks stored in each item's
 * state, so what a click does is decided by whoever builds the list.
 */
package com.selrivel.device.selrivel.ui.settings.ntrip

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.selrivel.device.selrivel.databinding.FragmentSelrivelSettingsNtripItemBinding

class SettingsNtripAdapter :
    ListAdapter<SettingsNtripItemUiStates, SettingsNtripAdapter.ViewHolder>(ItemCallback) {

    inner class ViewHolder(val binding: FragmentSelrivelSettingsNtripItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    object ItemCallback : DiffUtil.ItemCallback<SettingsNtripItemUiStates>() {
        override fun areItemsTheSame(
            oldItem: SettingsNtripItemUiStates,
            newItem: SettingsNtripItemUiStates
        ): Boolean {
            // Row identity is the address alone, so two entries with the same address are matched
            // as one row during diffing.
            return oldItem.address == newItem.address
        }

        override fun areContentsTheSame(
            oldItem: SettingsNtripItemUiStates,
            newItem: SettingsNtripItemUiStates
        ): Boolean {
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            FragmentSelrivelSettingsNtripItemBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
        ).apply {
            // This listener is set once per holder and looks up the item when clicked, so a
            // recycled holder runs the action of the item it currently shows.
            itemView.setOnClickListener {
                // The position is NO_POSITION while the row is being removed or not yet laid out,
                // and getItem would fail with it.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                getItem(adapterPosition).itemAction()
            }
        }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val current = getItem(position)
        holder.binding.apply {
            cardView.isChecked = current.isCurrent
            tvName.text = current.name
            tvAddressValue.text = current.address
            tvPortValue.text = current.port
            tvMountpointValue.text = current.mountpoint
            tvLoginValue.text = current.login
            btnMenu.icon =
                ContextCompat.getDrawable(btnMenu.context, current.menuIcon)
            // This listener is replaced on every bind because it captures the bound item.
            btnMenu.setOnClickListener {
                current.menuAction()
            }
        }
    }
}
