package com.selrivel.device.selrivel.ui.settings.raw_json

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.selrivel.device.selrivel.ui.settings.raw_json.get.SettingsRawJsonGetFragment
import com.selrivel.device.selrivel.ui.settings.raw_json.put.SettingsRawJsonPutFragment

class SettingsRawJsonHostFragmentStateAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    /**
     * Page 0 is the GET request, page 1 the PUT request (the host titles the tabs so).
     */
    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment =
        if (position == 0) SettingsRawJsonGetFragment() else SettingsRawJsonPutFragment()
}
