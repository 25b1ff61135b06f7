/*
 * Holds the Wi-Fi card state, defaulting to an unknown status and a warning icon; a null
 * `isSupported` hides the support line, and a tap opens Wi-Fi settings by default.
 */
package com.selrivel.device.selrivel.ui.search_device.state

import android.content.Context

import androidx.annotation.DrawableRes

import com.selrivel.core.resources.R as ResR
import com.selrivel.core.utils.Text
import com.selrivel.core.wifi.SelriVelWifiManager

data class WifiStatusUiState(
    val isWifiEnable: Boolean = false,
    val status: Text = Text.ResText(ResR.string.unknown),
    @DrawableRes val icon: Int = ResR.drawable.ic_24_wifi_warning,

    val isSupported: Boolean? = null,
    val clickAction: (context: Context) -> Unit = { SelriVelWifiManager.openWifiSettings(it) }
)
