/*
 * Shows a list of strings in a RecyclerView, binding each string to the text view of one inflated
 * item layout. submitList diffs each new list against the old one with ItemCallback.
 */
package com.selrivel.device.selrivel.ui.console

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.selrivel.device.selrivel.databinding.FragmentSelrivelConsoleItemBinding

/**
 * One row per NMEA sentence of the console log.
 */
class ConsoleAdapter : ListAdapter<String, ConsoleAdapter.ViewHolder>(ItemCallback) {

    inner class ViewHolder(val binding: FragmentSelrivelConsoleItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            FragmentSelrivelConsoleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.tvLogSentence.text = getItem(position)
    }

    /**
     * Strings carry no id, so both checks are plain equality. A changed string therefore counts as
     * a removal plus an insert, never as an in-place update.
     */
    object ItemCallback : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem
    }
}
