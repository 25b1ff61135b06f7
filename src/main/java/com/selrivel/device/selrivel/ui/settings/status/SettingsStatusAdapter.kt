/*
 * Shows a list of named status entries, each with a tick or cross icon tinted green or red
 * according to its boolean flag. ListAdapter diffs each submitted list with ItemCallback, matching
 * rows by name and redrawing a row only when its whole item has changed.
 */
package com.selrivel.device.selrivel.ui.settings.status

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.selrivel.core.resources.R
import com.selrivel.device.selrivel.databinding.FragmentSelrivelSettingsStatusItemBinding

class SettingsStatusAdapter : ListAdapter<SettingsStatusItemUiStates, SettingsStatusAdapter.ViewHolder>(ItemCallback) {

    inner class ViewHolder(val binding: FragmentSelrivelSettingsStatusItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        /**
         * The parent is passed so the row gets its layout params, but attachToRoot is false
         * because RecyclerView attaches holder views itself.
         */
        val binding = FragmentSelrivelSettingsStatusItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.apply {
            tvName.text = item.name.resolve(tvName.context)
            ivStatus.setImageResource(
                if (item.status) R.drawable.ic_24_apply else R.drawable.ic_24_close
            )
            // SRC_IN keeps the icon's shape and replaces its colours with the tint, so true gives
            // a green tick and false gives a red cross.
            ivStatus.setColorFilter(
                ContextCompat.getColor(
                    ivStatus.context,
                    if (item.status) com.selrivel.core.ui.R.color.green else com.selrivel.core.ui.R.color.red
                ),
                PorterDuff.Mode.SRC_IN
            )

        }
    }

    object ItemCallback : DiffUtil.ItemCallback<SettingsStatusItemUiStates>() {
        override fun areItemsTheSame(oldItem: SettingsStatusItemUiStates, newItem: SettingsStatusItemUiStates): Boolean {
            // Rows are matched by name, so flipping the status under the same name is treated as
            // an update of that row rather than a removal and an insertion.
            return oldItem.name == newItem.name
        }

        override fun areContentsTheSame(oldItem: SettingsStatusItemUiStates, newItem: SettingsStatusItemUiStates): Boolean {
            // Data class equality compares both name and status.
            return oldItem == newItem
        }
    }

}
