/*
 * Describes one access point from a Wi-Fi scan, listed strongest first.
 */
package com.selrivel.device.selrivel.ui.settings.wifi

import com.selrivel.core.wifi.WifiSecurity

data class WifiModel(
    val ssid: String,
    val bssid: String,
    val frequency: Int,
    val signalStrength: Int,
    val security: WifiSecurity
)
