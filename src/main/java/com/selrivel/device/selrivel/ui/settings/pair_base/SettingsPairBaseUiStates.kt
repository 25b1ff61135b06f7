/*
 * Immutable UI state for pairing with a base device, covering the entered ID and its error, the
 * connected ID, pending events, server and NTRIP flags, and client status.
 */
package com.selrivel.device.selrivel.ui.settings.pair_base

import com.selrivel.core.utils.Text
import com.selrivel.data.model.NtripConnectionStatus

/**
 * Every field has a default, so building it with no arguments gives the starting state: not
 * loading, no events, and the NTRIP client IDLE.
 */
data class SettingsPairBaseUiStates(
    val isLoading: Boolean = false,
    val baseDeviceId: String = "",
    val baseDeviceIdError: Text = Text.PlainText(""),
    val connectedBaseDeviceId: String = "",
    val events: List<SettingsPairBaseEvent> = emptyList(),
    val isSelrivelServer: Boolean = false,
    val isNtripStreamEnable: Boolean = false,
    val ntripClientStatus: NtripConnectionStatus = NtripConnectionStatus.IDLE
)
