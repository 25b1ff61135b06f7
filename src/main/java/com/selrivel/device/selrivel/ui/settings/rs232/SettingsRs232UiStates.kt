/*
 * Immutable screen state, rendered in full on each emission; events holds one-shot events that the
 * fragment handles one at a time from the front.
 */
package com.selrivel.device.selrivel.ui.settings.rs232

data class SettingsRs232UiStates(
    val isLoading: Boolean = false,
    val isButtonSetEnabled: Boolean = false,
    val currentBaudRate: String = "",
    val baudRateList: List<String> = emptyList(),
    val events: List<SettingsRs232Event> = emptyList()
)
