/*
 * Supplies fixed device entries for the list screen and picks one of two hard-coded lists by the
 * operator flag. It also defines DeviceListContent.DeviceNavType, the tag each entry carries so a
 * tap can be routed. Each call builds new list and item objects, and nothing is cached.
 */
package com.selrivel.toolbox.ui.devices.adapter

import com.selrivel.toolbox.R
import com.selrivel.toolbox.ui.devices.DeviceListItemUiState
import com.selrivel.core.resources.R as CoreResourceR

object DeviceListContent {

    /**
     * Non-operator types get the five device entries. Operator types get the general Selrivel
     * entry plus L1. List order here is display order.
     */
    fun getDevices(isOperatorType: Boolean): List<DeviceListItemUiState> {
        // The non-operator list runs POWERSTEER, POWERSTEER_DUAL, L2_ROVER, L2_BASE, then L1, and
        // the operator list runs ALL_DEVICES, then L1. The L1 entry is identical in both lists,
        // including its leading value 40. POWERSTEER and POWERSTEER_DUAL share the leading value
        // 10.
        return if (!isOperatorType) listOf(
            DeviceListItemUiState(
                10,
                R.string.toolbox_device_list_device_powersteer,
                CoreResourceR.drawable.img_120_powersteer,
                DeviceNavType.POWERSTEER
            ),
            DeviceListItemUiState(
                10,
                R.string.toolbox_device_list_device_powersteer_dual_kit,
                CoreResourceR.drawable.img_120_dual_kit,
                DeviceNavType.POWERSTEER_DUAL
            ),
            DeviceListItemUiState(
                20,
                R.string.toolbox_device_list_device_l2_rover,
                CoreResourceR.drawable.img_120_l2_rover,
                DeviceNavType.L2_ROVER
            ),
            DeviceListItemUiState(
                30,
                R.string.toolbox_device_list_device_l2_base,
                CoreResourceR.drawable.img_120_l2_base,
                DeviceNavType.L2_BASE
            ),
            DeviceListItemUiState(
                40,
                R.string.toolbox_device_list_device_l1,
                CoreResourceR.drawable.img_120_l1,
                DeviceNavType.L1
            )
        ) else listOf(
            DeviceListItemUiState(
                10,
                R.string.toolbox_device_list_device_selrivel,
                CoreResourceR.drawable.img_selrivel_toolbox_black,
                DeviceNavType.ALL_DEVICES
            ),
            DeviceListItemUiState(
                40,
                R.string.toolbox_device_list_device_l1,
                CoreResourceR.drawable.img_120_l1,
                DeviceNavType.L1
            )
        )
    }

    /**
     * L1 is the only constant that appears for both operator and non-operator types. ALL_DEVICES
     * appears only in the operator list, and the other four appear only in the non-operator list.
     * A new constant is never shown until getDevices creates an entry carrying it.
     */
    enum class DeviceNavType {
        L1,
        L2_BASE,
        L2_ROVER,
        POWERSTEER,
        POWERSTEER_DUAL,
        ALL_DEVICES
    }
}
