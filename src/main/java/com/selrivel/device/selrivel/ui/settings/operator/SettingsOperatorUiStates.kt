/*
 * Holds the operator settings screen state: device identifier and type, the identifier's error
 * text, loading flag and pending one-shot events.
 */
package com.selrivel.device.selrivel.ui.settings.operator

import com.selrivel.core.utils.Text
import com.selrivel.model.DeviceType

data class SettingsOperatorUiStates(
    val isLoading: Boolean = false,
    val deviceId: String = "",
    val deviceIdError: Text = Text.PlainText(""),
    val deviceType: DeviceType = DeviceType.ROVER,
    val events: List<SettingsOperatorEvent> = listOf()
)
