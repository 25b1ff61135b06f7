package com.selrivel.device.selrivel.ui.settings.calibration

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.selrivel.device.selrivel.ui.settings.calibration.heading.SettingsHeadingCalibrationFragment
import com.selrivel.device.selrivel.ui.settings.calibration.tilt.SettingsTiltCalibrationFragment
import com.selrivel.device.selrivel.ui.settings.calibration.wheel.SettingsWheelCalibrationFragment

/**
 * Holds the tilt calibration page and, when the host shows the IMU pages, the heading and wheel
 * calibration pages at 1 and 2, the positions the host titles.
 */
class SettingsCalibrationHostFragmentStateAdapter(
    fragment: Fragment,
    isShowImuPage: Boolean = false
) : FragmentStateAdapter(fragment) {

    private val fragments = mutableListOf<Fragment>().apply {
        add(SettingsTiltCalibrationFragment())
        if (isShowImuPage) {
            add(SettingsHeadingCalibrationFragment())
            add(SettingsWheelCalibrationFragment())
        }
    }

    override fun getItemCount(): Int = fragments.size
    override fun createFragment(position: Int): Fragment = fragments[position]
}
