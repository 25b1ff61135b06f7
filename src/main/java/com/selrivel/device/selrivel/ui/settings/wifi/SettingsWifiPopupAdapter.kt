/*
 * Renders WifiModel items for a popup list: each row is inflated fresh from a ViewBinding and
 * filled with the SSID and a formatted frequency.
 */
package com.selrivel.device.selrivel.ui.settings.wifi

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.selrivel.device.selrivel.R
import com.selrivel.device.selrivel.databinding.FragmentSelrivelSettingsWifiItemBinding

class SettingsWifiPopupAdapter(context: Context, items: List<WifiModel>) :
    ArrayAdapter<WifiModel>(context, 0, items) {

    /**
     * convertView is ignored, so every call inflates a new row instead of recycling an old one.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Inflate the view using ViewBinding
        val binding = FragmentSelrivelSettingsWifiItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        // A null item leaves the row's text views as inflated.
        getItem(position)?.let { item ->
            binding.tvSsid.text = item.ssid
            binding.tvFrequency.text = context.getString(
                R.string.device_selrivel_device_settings_wifi_frequency,
                item.frequency
            )
        }

        return binding.root.rootView
    }
}
