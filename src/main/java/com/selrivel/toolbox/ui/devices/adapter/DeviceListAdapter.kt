/*
 * Shows device entries in a RecyclerView, with each row binding a name string resource and an
 * icon, and reports row taps as that row's DeviceNavType. setItems copies the entries into the
 * adapter's own list and redraws every row. The click listener is read when a tap happens, so it
 * may be set before or after the items.
 */
package com.selrivel.toolbox.ui.devices.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selrivel.toolbox.databinding.FragmentDeviceItemBinding
import com.selrivel.toolbox.ui.devices.DeviceListItemUiState
import com.selrivel.toolbox.ui.devices.adapter.DeviceListContent.DeviceNavType

class DeviceListAdapter : RecyclerView.Adapter<DeviceListAdapter.ViewHolder>() {
    /**
     * The adapter owns this copy, so changes to the caller's list show up only after setItems runs
     * again.
     */
    private val items: MutableList<DeviceListItemUiState> = mutableListOf()
    /**
     * Stays null until setOnItemClickListener is called, and taps before then do nothing.
     */
    private var onItemClickListener: ((DeviceNavType) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = FragmentDeviceItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        // Each holder gets one listener when it is created, and that listener looks up the item by
        // position at tap time. A recycled holder therefore reports the item it currently shows.
        return ViewHolder(binding).also { holder ->
            holder.itemView.setOnClickListener {
                // Position is NO_POSITION while a holder is being removed or the data is changing,
                // and indexing items with it would throw.
                if (holder.adapterPosition != RecyclerView.NO_POSITION) {
                    onItemClickListener?.invoke(items[holder.adapterPosition].deviceNavType)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        items[position].let { data ->
            holder.binding.run {
                // name is passed to setText as a string resource id, and icon is a drawable id.
                tvDeviceName.setText(data.name)
                ivDeviceType.setImageResource(data.icon)
            }
        }
    }

    override fun getItemCount(): Int = items.size

    fun setItems(items: List<DeviceListItemUiState>) {
        this.items.clear()
        this.items.addAll(items)
        // There is no diffing, so every visible row rebinds even when its item is unchanged.
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: (DeviceNavType) -> Unit) {
        onItemClickListener = listener
    }

    inner class ViewHolder(val binding: FragmentDeviceItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
