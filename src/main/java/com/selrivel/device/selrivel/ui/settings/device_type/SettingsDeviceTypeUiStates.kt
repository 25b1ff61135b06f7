/*
 * Immutable screen state with a queue of pending events. The default ROVER type shows as no
 * selection.
 */
package com.selrivel.device.selrivel.ui.settings.device_type

import com.selrivel.model.DeviceType

data class SettingsDeviceTypeUiStates(
    val isLoading: Boolean = false,
    val deviceId: String = "",
    val deviceType: DeviceType = DeviceType.ROVER,
    val events: List<SettingsDeviceTypeEvent> = emptyList()
)
