/*
 * Immutable data for one device list row: its position, string and drawable resource ids, and
 * navigation target type.
 */
package com.selrivel.toolbox.ui.devices

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.selrivel.toolbox.ui.devices.adapter.DeviceListContent

data class DeviceListItemUiState(
    val position: Int,
    @StringRes val name: Int,
    @DrawableRes val icon: Int,
    val deviceNavType: DeviceListContent.DeviceNavType
)
