/*
 * Reports the device's current Wi-Fi connection and nearby 2.4GHz networks to callers through two
 * listener callbacks. getCurrentAccessPoint checks hotspot, Wi-Fi and GPS state in that order,
 * then reads the connection info and maps it to a Success result with a dotted IP string.
 * registerSsidChangeListener hooks one receiver to Wi-Fi, hotspot, connectivity and
 * location-provider broadcasts, and each settled-state broadcast pushes a freshly computed result
 * to the stored change listener. Scanning needs registerAccessPointScanListener before
 * startScanning, because scan results are delivered to that listener on both success and failure,
 * reduced to the strongest entry per SSID and sorted strongest first.
 */
package com.selrivel.core.wifi

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.wifi.ScanResult
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.provider.Settings

import java.lang.reflect.Method

import kotlin.collections.LinkedHashMap

class SelriVelWifiManagerImpl(
    private val context: Context
) : SelriVelWifiManager {
    /**
     * Both system services are looked up once, from the application context, when the object is
     * constructed.
     */
    private val wifiManager: WifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
    private val locationManager: LocationManager = context.applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /**
     * Set by registerSsidChangeListener and cleared on unregister; the SSID receiver reads it on
     * every broadcast, so while it is null updates are simply dropped.
     */
    private var accessPointChangeListener: AccessPointChangeListener? = null
    /**
     * Must be set before startScanning, because scanSuccess and scanFailure raise
     * NullPointerException when it is null.
     */
    private var accessPointScanListener: AccessPointScanListener? = null

    override fun getCurrentAccessPoint(): AccessPointResult {
        // The checks run in a fixed order, so an active hotspot is reported as HotspotEnable even
        // when Wi-Fi and location are also on.
        if (isHotspotEnable()) return AccessPointResult.HotspotEnable
        if (!isWifiEnabled()) return AccessPointResult.WifiNotEnable
        if (!isLocationEnable()) return AccessPointResult.LocationNotEnable

        val wifiInfo = wifiManager.connectionInfo ?: return AccessPointResult.NoConnection

        // The literal placeholder SSID is reported as Unknown instead of being passed through as a
        // network name.
        return if (wifiInfo.ssid == "<unknown ssid>") AccessPointResult.Unknown else mapAccessPoint(wifiInfo)
    }

    override fun isWifiEnabled(): Boolean = wifiManager.isWifiEnabled

    override fun setWifiEnable(isEnable: Boolean) {
        // Does nothing when Wi-Fi is already in the requested state.
        if (wifiManager.isWifiEnabled == isEnable) return

        // A request made during an ENABLING or DISABLING transition is dropped, not queued, so the
        // caller must retry once the state settles.
        if (wifiManager.wifiState != WifiManager.WIFI_STATE_ENABLING
            && wifiManager.wifiState != WifiManager.WIFI_STATE_DISABLING
        ) {
            wifiManager.isWifiEnabled = isEnable
        }
    }

    @Suppress("TooGenericExceptionCaught")
    override fun isHotspotEnable(): Boolean = try {
        // The hidden isWifiApEnabled method is looked up by reflection on the runtime class; any
        // exception, including a missing method, yields false.
        val method: Method = wifiManager.javaClass.getDeclaredMethod("isWifiApEnabled")
        method.invoke(wifiManager) as Boolean

    } catch (e: Exception) {
        false
    }

    override fun openWifiSettings() {
        context.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
    }

    override fun registerSsidChangeListener(accessPointChangeListener: AccessPointChangeListener) {
        this.accessPointChangeListener = accessPointChangeListener

        val filter = IntentFilter().apply {
            addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
            addAction(WIFI_AP_STATE_CHANGED_ACTION)
            addAction(ConnectivityManager.CONNECTIVITY_ACTION)
            addAction(LocationManager.PROVIDERS_CHANGED_ACTION)
        }

        // The same receiver instance must later be passed to unregisterReceiver, which
        // unregisterSsidChangeListener does.
        context.registerReceiver(wifiSsidReceiver, filter)
    }

    override fun unregisterSsidChangeListener() {
        accessPointChangeListener = null
        context.unregisterReceiver(wifiSsidReceiver)
    }

    override fun registerAccessPointScanListener(accessPointScanListener: AccessPointScanListener) {
        this.accessPointScanListener = accessPointScanListener
    }

    /**
     * Unlike the SSID path, this tolerates a scan receiver that was never registered.
     */
    override fun unregisterAccessPointScanListener() {
        accessPointScanListener = null
        try {
            context.unregisterReceiver(wifiScanReceiver)
        } catch (e: IllegalArgumentException) {
            // The scan receiver was not registered.
        }
    }

    override fun startScanning() {
        // The receiver is registered before startScan is called so that a results broadcast
        // arriving quickly is still caught.
        context.registerReceiver(wifiScanReceiver, IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION))
        val success = wifiManager.startScan()

        if (!success) {
            // When the scan request is refused, whatever results the manager already holds are
            // still sent to the listener.
            scanFailure()
        }
    }

    override fun stopScanning() {
        context.unregisterReceiver(wifiScanReceiver)
    }

    private val wifiSsidReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The extra is reduced modulo 10, so a value of 12 is compared as 2; a missing extra
            // defaults to UNKNOWN, which passes the check below.
            val wifiState = intent.getIntExtra(
                WifiManager.EXTRA_WIFI_STATE,
                WifiManager.WIFI_STATE_UNKNOWN
            ).rem(10)

            // Only settled states trigger an update, so a listener sees one result per transition
            // rather than one for the intermediate step as well.
            if (wifiState == WifiManager.WIFI_STATE_ENABLING || wifiState == WifiManager.WIFI_STATE_DISABLING) return

            accessPointChangeListener?.accessPointChanged(getCurrentAccessPoint())
        }
    }

    private val wifiScanReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A missing extra counts as false, which routes to scanFailure.
            val success = intent.getBooleanExtra(WifiManager.EXTRA_RESULTS_UPDATED, false)
            if (success) {
                scanSuccess()
            } else {
                scanFailure()
            }
        }
    }

    private fun scanSuccess() {
        // Null scan results become an empty list before they are delivered.
        val results: List<ScanResult> = wifiManager.scanResults?.let { filterScanResult(it) } ?: emptyList()
        accessPointScanListener
            ?.updateAccessPointList(results)
            ?: throw NullPointerException("accessPointScanListener has not been initialized")
    }

    private fun scanFailure() {
        // Same delivery as scanSuccess; a failed scan still reports whatever the manager currently
        // holds.
        val results: List<ScanResult> = wifiManager.scanResults?.let { filterScanResult(it) } ?: emptyList()
        accessPointScanListener
            ?.updateAccessPointList(results)
            ?: throw NullPointerException("accessPointScanListener has not been initialized")
    }

    private fun filterScanResult(scanResults: MutableList<ScanResult>): List<ScanResult> {
        // Keyed by SSID so that each network name keeps exactly one entry.
        val maxSSID = LinkedHashMap<String, ScanResult>(scanResults.size)

        // Entries outside 2.4GHz or with an empty SSID are skipped, so hidden networks never reach
        // the listener.
        scanResults.forEach { result ->
            // Filter 2.4GHz
            if (!SelriVelWifiManager.is24GHz(result.frequency)) return@forEach
            // Filter SSID is not empty
            if (result.SSID == "") return@forEach

            if (maxSSID.containsKey(result.SSID)) {
                // Keeps the stronger signal: for the same SSID, level -50 replaces -70 because -50
                // is larger.
                if (result.level > maxSSID[result.SSID]!!.level) {
                    maxSSID[result.SSID] = result
                }
            } else {
                maxSSID[result.SSID] = result
            }
        }
        // The passed-in list is cleared and refilled with the deduplicated entries before sorting.
        scanResults.clear()
        scanResults.addAll(maxSSID.values)

        // Sorting ascending and then reversing gives the strongest first, for example -40, -60,
        // -80.
        return scanResults
            .sortedBy { it.level }
            .reversed()
    }

    /**
     * Quotes are stripped, so "Home" becomes Home; the packed address 0x0101A8C0 comes out as
     * 192.168.1.1.
     */
    private fun mapAccessPoint(wifiInfo: WifiInfo): AccessPointResult.Success =
        AccessPointResult.Success(
            ssid = wifiInfo.ssid.replace("\"", ""),
            bssid = wifiInfo.bssid,
            ipAddress = convertIpAddressToString(wifiInfo.ipAddress),
            frequency = wifiInfo.frequency,
            linkSpeed = wifiInfo.linkSpeed,
            rssi = wifiInfo.rssi
        )

    // Formats a little-endian int IPv4 address as dotted decimal
    private fun convertIpAddressToString(ipAddress: Int): String =
        String.format(
            "%d.%d.%d.%d",
            ipAddress and 0xff,
            ipAddress shr 8 and 0xff,
            ipAddress shr 16 and 0xff,
            ipAddress shr 24 and 0xff
        )

    /**
     * Only the GPS provider counts, so a network-only location setting still yields
     * LocationNotEnable.
     */
    private fun isLocationEnable(): Boolean =
        locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)

    fun connectToWifi() {
    }

    companion object {

        /**
         * Added to the SSID change filter as a plain action string.
         */
        private const val WIFI_AP_STATE_CHANGED_ACTION = "android.net.wifi.WIFI_AP_STATE_CHANGED"
    }
}
