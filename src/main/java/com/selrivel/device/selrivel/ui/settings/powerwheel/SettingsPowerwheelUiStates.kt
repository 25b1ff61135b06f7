/*
 * Immutable snapshot rendered by the fragment; the defaults keep the controls disabled and hidden,
 * with the slider at 5.
 */
package com.selrivel.device.selrivel.ui.settings.powerwheel

data class SettingsPowerwheelUiStates(
    val isLoading: Boolean = false,
    val isViewsEnabled: Boolean = false,
    val isValuesVisible: Boolean = false,
    val steeringOverride: Float = 5f,
    val events: List<SettingsPowerwheelEvent> = emptyList()
)
