/*
 * Supplies the pager with the ECU update page, and adds the IMU update page second when
 * isShowImuPage is true.
 */
package com.selrivel.device.selrivel.ui.settings.update

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.selrivel.device.selrivel.ui.settings.update.ecu.SettingsUpdateEcuFragment
import com.selrivel.device.selrivel.ui.settings.update.imu.SettingsUpdateImuFragment

class SettingsUpdateHostFragmentStateAdapter(
    fragment: Fragment,
    isShowImuPage: Boolean = false
) : FragmentStateAdapter(fragment) {

    /**
     * Pages are created once per adapter, so createFragment returns these same instances.
     */
    private val fragments: MutableList<Fragment> =
        mutableListOf<Fragment>(SettingsUpdateEcuFragment()).apply {
            if (isShowImuPage) add(SettingsUpdateImuFragment())
        }

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]
}
