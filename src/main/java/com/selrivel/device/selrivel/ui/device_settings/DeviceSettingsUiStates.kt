/*
 * Immutable screen state: the setting items to list, plus a queue of one-off events waiting to be
 * handled.
 */
package com.selrivel.device.selrivel.ui.device_settings

import com.selrivel.device.selrivel.ui.device_settings.adapter.DeviceSettingItemUiState

data class DeviceSettingsUiStates(
    val menuItemList: List<DeviceSettingItemUiState> = emptyList(),
    val events: List<DeviceSettingsEvent> = emptyList()
)
