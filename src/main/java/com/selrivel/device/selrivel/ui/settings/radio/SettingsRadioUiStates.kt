/*
 * Immutable screen state; events holds pending one-shot events until the fragment handles them.
 */
package com.selrivel.device.selrivel.ui.settings.radio

data class SettingsRadioUiStates(
    val isLoading: Boolean = false,
    val events: List<SettingsRadioEvent> = emptyList(),
    val isMountpointLoading: Boolean = false,
)
