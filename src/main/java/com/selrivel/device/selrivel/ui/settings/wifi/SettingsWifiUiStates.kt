/*
 * Immutable snapshot of the Wi-Fi settings screen: form fields with their error texts, loading and
 * scanner flags, scanned access points and pending events.
 */
package com.selrivel.device.selrivel.ui.settings.wifi

import com.selrivel.core.utils.Text

data class SettingsWifiUiStates(
    val isLoading: Boolean = false,
    val ssid: String = "",
    val ssidError: Text = Text.PlainText(""),
    val password: String = "",
    val passwordError: Text = Text.PlainText(""),
    val events: List<SettingsWifiEvent> = emptyList(),
    val accessPointList: List<WifiModel> = emptyList(),
    val isWifiScannerAvailable: Boolean = false,
)
