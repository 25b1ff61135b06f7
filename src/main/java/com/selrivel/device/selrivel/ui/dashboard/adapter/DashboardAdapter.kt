/*
 * Shows dashboard item states as RecyclerView rows, each with a title, a tinted status icon, a
 * status value and an optional description. ListAdapter compares each submitted list against the
 * previous one with ItemCallback, so rows are matched by title and rebound only when an item is no
 * longer equal to its old value. onCreateViewHolder inflates a row binding, and onBindViewHolder
 * writes the item at that position into it.
 */
package com.selrivel.device.selrivel.ui.dashboard.adapter

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.selrivel.core.resources.R
import com.selrivel.device.selrivel.databinding.FragmentSelrivelDeviceDashboardItemBinding
import com.selrivel.device.selrivel.ui.dashboard.DashboardItemUiState

class DashboardAdapter : ListAdapter<DashboardItemUiState, DashboardAdapter.ViewHolder>(ItemCallback) {

    object ItemCallback : DiffUtil.ItemCallback<DashboardItemUiState>() {
        override fun areItemsTheSame(oldItem: DashboardItemUiState, newItem: DashboardItemUiState): Boolean {
            // Row identity is the title resource id, so two items with the same title in one list
            // would be treated as the same row.
            return oldItem.title == newItem.title
        }

        override fun areContentsTheSame(oldItem: DashboardItemUiState, newItem: DashboardItemUiState): Boolean {
            return oldItem == newItem
        }
    }

    inner class ViewHolder(
        val binding: FragmentSelrivelDeviceDashboardItemBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = FragmentSelrivelDeviceDashboardItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)

        with(holder.binding) {
            tvTitle.setText(item.title)

            ivStatusIcon.setImageDrawable(
                ContextCompat.getDrawable(ivStatusIcon.context, item.icon)
            )
            // SRC_IN replaces the drawable's colours with the tint and keeps the drawable's alpha
            // as the shape.
            ivStatusIcon.setColorFilter(
                ContextCompat.getColor(ivStatusIcon.context, item.iconTint),
                PorterDuff.Mode.SRC_IN
            )

            // While loading, the placeholder text is shown and statusValue is ignored.
            if (item.isLoading) {
                tvStatusValue.setText(R.string.loading_ellipsis)
            } else {
                tvStatusValue.text = item.statusValue.resolve(tvStatusValue.context)
            }

            // Both branches set visibility because holders are reused, so a row that showed a
            // description would otherwise stay visible for an item without one.
            if (item.isDescriptionAvailable) {
                tvStatusDescription.text = item.description.resolve(tvStatusDescription.context)
                tvStatusDescription.visibility = View.VISIBLE
            } else {
                tvStatusDescription.visibility = View.GONE
            }
        }
    }
}
