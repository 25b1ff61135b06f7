/*
 * Supplies the rows of the mountpoint popup list, showing each Sourcetable entry's mountpoint name
 * and a line formatted from its format and identifier.
 */
package com.selrivel.device.selrivel.ui.settings.ntrip_edit

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.selrivel.data.model.Sourcetable
import com.selrivel.device.selrivel.R
import com.selrivel.device.selrivel.databinding.FragmentSelrivelSettingsNtripEditPopupItemBinding

class SettingsNtripEditPopupAdapter(
    context: Context,
    items: List<Sourcetable>
) : ArrayAdapter<Sourcetable>(context, 0, items) {

    /**
     * A new row binding is inflated on every call and convertView is not reused; the resource id 0
     * given to ArrayAdapter is never read here because this override inflates its own layout.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val binding = FragmentSelrivelSettingsNtripEditPopupItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        val item = getItem(position)
        // A null item leaves the freshly inflated row with its layout defaults.
        item?.let { mountpoint ->
            binding.tvMountpointName.text = mountpoint.mountpoint
            binding.tvMountpointInfo.text = context.getString(R.string.device_selrivel_device_settings_ntrip_mountpoint_info, mountpoint.format, mountpoint.identifier)
        }

        return binding.root.rootView
    }
}
