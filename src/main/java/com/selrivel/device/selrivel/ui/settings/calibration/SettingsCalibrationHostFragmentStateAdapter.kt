package com.selrivel.device.selrivel.ui.settings.calibration

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.selrivel.device.selrivel.ui.settings.calibration.tilt.SettingsTiltCalibrationFragment

/**
 * Holds one page, the tilt calibration fragment, so getItemCount is 1 and createFragment accepts
 * only position 0.
 */
class SettingsCalibrationHostFragmentStateAdapter(
    fragment: Fragment,
    isShowImuPage: Boolean = false
) : FragmentStateAdapter(fragment) {

    private val fragments = mutableListOf<Fragment>().apply {
        add(SettingsTiltCalibrationFragment())
    }

    override fun getItemCount(): Int = fragments.size
    override fun createFragment(position: Int): Fragment = fragments[position]
}
