/*
 * Shows device-settings rows in a RecyclerView and keeps one selected row, drawn as a checked card
 * with a stroke. A row click or a selectItem call with a tag invokes the item listener, stores the
 * row's index and redraws all rows. The info button only reports its row and never changes the
 * selection. A listener that has not been set yet is skipped.
 */
package com.selrivel.device.selrivel.ui.device_settings.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.selrivel.core.ui.utils.UiUtils
import com.selrivel.device.selrivel.databinding.FragmentSelrivelDeviceSettingsItemBinding

class DeviceSettingsAdapter :
    ListAdapter<DeviceSettingItemUiState, DeviceSettingsAdapter.ViewHolder>(
        ItemCallback
    ) {
    private var onItemClickListener: ((DeviceSettingItemUiState) -> Unit)? = null
    private var onItemInfoClickListener: ((DeviceSettingItemUiState) -> Unit)? = null

    /**
     * Index into currentList of the highlighted row; while it stays NO_POSITION, onBindViewHolder
     * leaves the card's checked state and stroke as they are.
     */
    private var selectedItemPosition = RecyclerView.NO_POSITION

    inner class ViewHolder(val binding: FragmentSelrivelDeviceSettingsItemBinding) :
        RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = FragmentSelrivelDeviceSettingsItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        val viewHolder = ViewHolder(binding)
        /**
         * Listeners are set once per holder and read adapterPosition at click time, so a recycled
         * holder reports the row it shows now; clicks are ignored while the holder has no
         * position.
         */
        viewHolder.itemView.setOnClickListener {
            if (viewHolder.adapterPosition != RecyclerView.NO_POSITION) {
                onItemClickListener?.invoke(getItem(viewHolder.adapterPosition))
                selectedItemPosition = viewHolder.adapterPosition
                // A full refresh lets the previously selected row drop its stroke as well as the
                // new row gain it.
                notifyDataSetChanged()
            }
        }

        viewHolder.binding.btnInfo.setOnClickListener {
            if (viewHolder.adapterPosition != RecyclerView.NO_POSITION) {
                onItemInfoClickListener?.invoke(getItem(viewHolder.adapterPosition))
            }
        }
        return viewHolder
    }

    fun selectItem(selectedTag: String) {
        // An unknown tag does nothing; with duplicate tags the first match wins.
        val item = currentList.firstOrNull { it.tag == selectedTag }
        item?.let {
            onItemClickListener?.invoke(it)
            selectedItemPosition = currentList.indexOf(it) // находим позицию по тегу
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        val binding = holder.binding

        if (selectedItemPosition != RecyclerView.NO_POSITION) {
            if (selectedItemPosition == position) {
                binding.cardView.setChecked(true)
                binding.cardView.setStrokeWidth(UiUtils.dpToPixel(2).toInt())
            } else {
                binding.cardView.setChecked(false)
                binding.cardView.setStrokeWidth(0)
            }
        }


        binding.ivIcon.setImageResource(item.icon)
        binding.tvTitle.setText(item.title)
        binding.tvDescription.setText(item.description)
    }

    fun setOnItemClickListener(listener: (DeviceSettingItemUiState) -> Unit) {
        onItemClickListener = listener
    }

    fun setOnItemInfoClickListener(listener: (DeviceSettingItemUiState) -> Unit) {
        onItemInfoClickListener = listener
    }

    object ItemCallback : DiffUtil.ItemCallback<DeviceSettingItemUiState>() {
        override fun areItemsTheSame(
            oldItem: DeviceSettingItemUiState,
            newItem: DeviceSettingItemUiState
        ): Boolean {
            // Rows are identified by their position field, so two rows with equal position count
            // as the same item even if their tags differ.
            return oldItem.position == newItem.position
        }

        override fun areContentsTheSame(
            oldItem: DeviceSettingItemUiState,
            newItem: DeviceSettingItemUiState
        ): Boolean {
            // Data-class equality compares all eight fields.
            return oldItem == newItem
        }

    }
}
