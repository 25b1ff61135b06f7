/*
 * Displays discovered devices as rows with a label, an IP address and a type icon. `ListAdapter`
 * diffs each submitted list using `ItemCallback`. The click listener is stored on the adapter and
 * looked up when a row is tapped, so it can be set after rows exist.
 */
package com.selrivel.device.selrivel.ui.search_device

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.selrivel.Constants
import com.selrivel.device.selrivel.R
import com.selrivel.device.selrivel.databinding.FragmentSelrivelSearchDeviceItemBinding
import com.selrivel.model.DeviceType
import com.selrivel.model.SelrivelDevice
import com.selrivel.core.resources.R as ResR

class SearchDeviceAdapter : ListAdapter<SelrivelDevice, SearchDeviceAdapter.ViewHolder>(ItemCallback) {

    /**
     * Stays null until `setOnItemClickListener` is called, and taps before then do nothing.
     */
    private var onItemClickListener: ((device: SelrivelDevice) -> Unit)? = null

    inner class ViewHolder(
        val binding: FragmentSelrivelSearchDeviceItemBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(FragmentSelrivelSearchDeviceItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)).apply {
            /**
             * The listener is attached once per holder rather than in bind, so the position is
             * read at tap time; `NO_POSITION` skips taps on a row that is being removed or laid
             * out.
             */
            itemView.setOnClickListener {
                if(this@apply.adapterPosition != RecyclerView.NO_POSITION) {
                    onItemClickListener?.invoke(getItem(this@apply.adapterPosition))
                }
            }
        }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = with(holder) {
        val item = getItem(position)
        // Service mode is checked first, so a service-mode device whose id is also in
        // `SELRIVEL_NTRIP_BASE_LIST` still gets the service-mode label.
        binding.tvDeviceId.text = if (item.isServiceMode) {
            binding.tvDeviceId.context.getString(R.string.device_selrivel_search_device_wifi_service_mode, item.deviceId)
        }else{
            if (Constants.SELRIVEL_NTRIP_BASE_LIST.contains(item.deviceId)){
                binding.tvDeviceId.context.getString(R.string.device_selrivel_search_device_wifi_selrivel_default_base, item.deviceId)
            } else {
                item.deviceId
            }
        }
        binding.tvDeviceIp.text = item.deviceIp
        binding.ivDeviceType.setImageResource(
            when(item.type){
                DeviceType.BASE -> ResR.drawable.img_120_l2_base
                DeviceType.ROVER -> ResR.drawable.img_120_l2_rover
                DeviceType.POWERSTEER -> ResR.drawable.img_120_powersteer
                DeviceType.MOVING_BASE -> ResR.drawable.img_120_dual_kit_secondary
                DeviceType.MOVING_ROVER -> ResR.drawable.img_120_dual_kit_main
            }
        )
    }

    fun setOnItemClickListener(listener: (device: SelrivelDevice) -> Unit){
        onItemClickListener = listener
    }

    object ItemCallback : DiffUtil.ItemCallback<SelrivelDevice>() {
        /**
         * Rows are matched by `deviceId`, so a device whose other fields change is redrawn in
         * place rather than removed and re-added.
         */
        override fun areItemsTheSame(oldItem: SelrivelDevice, newItem: SelrivelDevice): Boolean = oldItem.deviceId == newItem.deviceId
        override fun areContentsTheSame(oldItem: SelrivelDevice, newItem: SelrivelDevice): Boolean = oldItem == newItem
    }
}
