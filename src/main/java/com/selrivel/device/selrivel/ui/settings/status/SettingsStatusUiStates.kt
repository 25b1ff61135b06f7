/*
 * Holds the status screen's immutable state: loading flags, per-flag rows and pending events.
 */
package com.selrivel.device.selrivel.ui.settings.status

data class SettingsStatusUiStates(
    val isLoading: Boolean = false,
    val states: List<SettingsStatusItemUiStates> = emptyList(),
    val events: List<SettingsStatusEvent> = emptyList(),
    val isMountpointLoading: Boolean = false,
)
