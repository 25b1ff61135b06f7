/*
 * Declares the Wi-Fi operations an implementation must supply, from state queries and listener
 * registration to toggling, scanning and opening settings. Its companion holds static helpers that
 * classify a ScanResult by its capabilities text, place a frequency in a band, and launch system
 * settings screens from a given Context.
 */
package com.selrivel.core.wifi

import android.content.Context
import android.content.Intent
import android.net.wifi.ScanResult
import android.os.Build
import android.provider.Settings
import androidx.core.content.ContextCompat
import java.util.Locale

interface SelriVelWifiManager {

  fun isWifiEnabled(): Boolean

  fun isHotspotEnable(): Boolean

  fun getCurrentAccessPoint(): AccessPointResult

  fun registerSsidChangeListener(accessPointChangeListener: AccessPointChangeListener)

  fun unregisterSsidChangeListener()

  fun registerAccessPointScanListener(accessPointScanListener: AccessPointScanListener)

  fun unregisterAccessPointScanListener()

  fun setWifiEnable(isEnable: Boolean)

  fun startScanning()

  fun stopScanning()

  fun openWifiSettings()

  companion object {

    // Band bounds are in MHz and are checked inclusively below; the ranges do not overlap, so any
    // frequency passes at most one band check.
    private const val BAND_24_GHZ_START_FREQ_MHZ = 2412
    private const val BAND_24_GHZ_END_FREQ_MHZ = 2484

    private const val BAND_5_GHZ_START_FREQ_MHZ = 5160
    private const val BAND_5_GHZ_END_FREQ_MHZ = 5865

    private const val BAND_6_GHZ_START_FREQ_MHZ = 5955
    private const val BAND_6_GHZ_END_FREQ_MHZ = 7115

    private const val BAND_6_GHZ_OP_CLASS_136_CH_2_FREQ_MHZ = 5935

    private const val HOTSPOT_CLASS_NAME_SAMSUNG =
        "com.android.settings.Settings\$WifiApSettingsActivity"
    private const val HOTSPOT_CLASS_NAME_COMMON = "com.android.settings.TetherSettings"
    private const val SETTINGS_CLASS_NAME = "com.android.settings"

    fun getSecurity(scanResult: ScanResult): WifiSecurity {
      val capabilities: String = scanResult.capabilities

      // WPA is tested first, so text holding both tags gives WPA; "[WPA" also matches WPA2 tags.
      return when {
        capabilities.contains("[WPA") -> WifiSecurity.WPA
        capabilities.contains("[WEP") -> WifiSecurity.WEP
        else -> WifiSecurity.OPEN
      }
    }

    fun isWPS(scanResult: ScanResult): Boolean {
      val capabilities: String = scanResult.capabilities
      // Only the exact bracketed tag counts.
      return capabilities.contains("[WPS]")
    }

    fun openWifiSettings(context: Context) {
      val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
      context.startActivity(intent)
    }

    fun openLocationSettings(context: Context) {
      val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
      context.startActivity(intent)
    }

    fun openHotspotSettings(context: Context) {
      // A fixed English locale keeps the lowercase result independent of the device's default
      // locale.
      val isSamsung = Build.MANUFACTURER.lowercase(Locale.ENGLISH).contains("samsung")
      Intent()
          .apply {
            setClassName(
                SETTINGS_CLASS_NAME,
                if (isSamsung) HOTSPOT_CLASS_NAME_SAMSUNG else HOTSPOT_CLASS_NAME_COMMON,
            )
          }
          .run {
            ContextCompat.startActivity(context, this, null)
          }
    }

    // Adding 1 to the end makes the range inclusive: 2412 and 2484 are true, 2485 is false.
    fun is24GHz(freqMhz: Int): Boolean =
        freqMhz in BAND_24_GHZ_START_FREQ_MHZ until BAND_24_GHZ_END_FREQ_MHZ + 1

    fun is5GHz(freqMhz: Int): Boolean =
        freqMhz in BAND_5_GHZ_START_FREQ_MHZ until BAND_5_GHZ_END_FREQ_MHZ + 1

    // 5935 is accepted on its own, below the 5955 start; 5900, for example, falls in no band.
    fun is6GHz(freqMhz: Int): Boolean =
        freqMhz == BAND_6_GHZ_OP_CLASS_136_CH_2_FREQ_MHZ ||
            freqMhz in BAND_6_GHZ_START_FREQ_MHZ until BAND_6_GHZ_END_FREQ_MHZ + 1
  }
}
