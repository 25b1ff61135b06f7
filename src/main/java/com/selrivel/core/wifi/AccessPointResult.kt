/*
 * Closed set of outcomes for a current access point query: one Success carrying connection
 * details, and singleton objects for each condition that blocks or prevents a result.
 */
package com.selrivel.core.wifi

sealed class AccessPointResult {

  object HotspotEnable : AccessPointResult()

  object LocationNotEnable : AccessPointResult()

  object WifiNotEnable : AccessPointResult()

  data class Success(
      val ssid: String,
      val bssid: String,
      val ipAddress: String,
      val frequency: Int,
      val linkSpeed: Int,
      val rssi: Int,
  ) : AccessPointResult()

  object NoConnection : AccessPointResult()

  object Unknown : AccessPointResult()
}
