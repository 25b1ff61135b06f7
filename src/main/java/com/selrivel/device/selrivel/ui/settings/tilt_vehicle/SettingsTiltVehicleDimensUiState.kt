/*
 * Holds the dimension dialog's text fields, their error texts and pending one-off events, with
 * blank defaults.
 */
package com.selrivel.device.selrivel.ui.settings.tilt_vehicle

import com.selrivel.core.utils.Text

data class SettingsTiltVehicleDimensUiState(
    val wheelbaseValue: String = "",
    val wheelbaseError: Text = Text.PlainText(""),
    val trackWidthValue: String = "",
    val trackWidthError: Text = Text.PlainText(""),
    val events: List<SettingsTiltVehicleDimensEvent> = emptyList()
)
