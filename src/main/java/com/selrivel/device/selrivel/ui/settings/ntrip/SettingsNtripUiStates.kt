/*
 * Holds screen state: a loading flag, three default items (the first built with true) and pending
 * one-shot events.
 */
package com.selrivel.device.selrivel.ui.settings.ntrip

data class SettingsNtripUiStates(
    val isLoading: Boolean = false,
    val list: List<SettingsNtripItemUiStates> = listOf(
        SettingsNtripItemUiStates(true),
        SettingsNtripItemUiStates(),
        SettingsNtripItemUiStates(),
    ),
    val events: List<SettingsNtripEvent> = emptyList(),
)
