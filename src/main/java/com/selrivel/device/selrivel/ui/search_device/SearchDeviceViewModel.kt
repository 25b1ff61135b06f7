/*
 * Drives a device-search screen through two StateFlows: one describes the phone's current Wi-Fi
 * situation, the other holds scan progress, found devices and a queue of one-shot events for the
 * UI. Construction starts a scan and registers a listener that rebuilds the Wi-Fi state on each
 * access-point change. onCleared unregisters that listener and stops the scanner. Events are
 * appended to a list and stay there until the UI passes their id to eventHandled.
 */
package com.selrivel.device.selrivel.ui.search_device

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.selrivel.core.resources.R as CoreR
import com.selrivel.core.utils.Text
import com.selrivel.core.wifi.AccessPointChangeListener
import com.selrivel.core.wifi.AccessPointResult
import com.selrivel.core.wifi.SelriVelWifiManager
import com.selrivel.device.selrivel.R
import com.selrivel.device.selrivel.ui.search_device.state.SearchDeviceUiState
import com.selrivel.device.selrivel.ui.search_device.state.WifiStatusUiState
import com.selrivel.selrivel_sdk.SelrivelScanner

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SearchDeviceViewModel constructor(
    private val selrivelScanner: SelrivelScanner,
    private val selrivelWiFiManager: SelriVelWifiManager
) : ViewModel() {

    private val _wifiStatusUiState = MutableStateFlow(WifiStatusUiState())
    val wifiStatusUiState: StateFlow<WifiStatusUiState> = _wifiStatusUiState

    private val _searchDeviceUiState = MutableStateFlow(SearchDeviceUiState())
    val searchDeviceUiState: StateFlow<SearchDeviceUiState> = _searchDeviceUiState



    /**
     * Every access-point change is routed through the same mapping as getCurrentAccessPoint, so
     * both paths produce identical Wi-Fi state.
     */
    private val ssidChangeListener = AccessPointChangeListener {
        handleWifiStatusUiState(it)

        when(it) {
            is AccessPointResult.Success -> Unit
            is AccessPointResult.HotspotEnable -> Unit
            else -> Unit
        }
    }

    /**
     * The scan starts before the listener is registered; startSearchDevices reads the access point
     * itself, so it does not depend on a callback having fired.
     */
    init {
        startSearchDevices()
        selrivelWiFiManager.registerSsidChangeListener(ssidChangeListener)
    }

    /**
     * Reads the access point synchronously, letting the UI refresh the Wi-Fi state without waiting
     * for a change callback.
     */
    fun getCurrentAccessPoint() {
        val accessPoint = selrivelWiFiManager.getCurrentAccessPoint()
        handleWifiStatusUiState(accessPoint)
    }

    /**
     * Every field is overwritten in each branch, so no value from a previous result survives. Only
     * Success sets isWifiEnable to true and gives isSupported a value, taken from is24GHz on the
     * reported frequency; all other results reset isSupported to null. Location and hotspot
     * problems open their own settings pages; every other case opens Wi-Fi settings. For example,
     * Success with ssid "Home" shows "Home" as plain text.
     */
    private fun handleWifiStatusUiState(accessPointResult: AccessPointResult) {
        _wifiStatusUiState.update {
            when(accessPointResult) {
                is AccessPointResult.Success -> it.copy(
                    isWifiEnable = true,
                    status = Text.PlainText(accessPointResult.ssid),
                    icon = CoreR.drawable.ic_24_wifi,
                    isSupported = SelriVelWifiManager.is24GHz(freqMhz = accessPointResult.frequency),
                    clickAction = { context -> SelriVelWifiManager.openWifiSettings(context) }
                )

                is AccessPointResult.NoConnection -> it.copy(
                    isWifiEnable = false,
                    status = Text.ResText(R.string.device_selrivel_search_device_wifi_no_connection),
                    icon = CoreR.drawable.ic_24_wifi_off,
                    isSupported = null,
                    clickAction = { context -> SelriVelWifiManager.openWifiSettings(context) }
                )

                is AccessPointResult.WifiNotEnable -> it.copy(
                    isWifiEnable = false,
                    status = Text.ResText(R.string.device_selrivel_search_device_wifi_not_enable),
                    icon = CoreR.drawable.ic_24_wifi_off,
                    isSupported = null,
                    clickAction = { context -> SelriVelWifiManager.openWifiSettings(context) }
                )

                is AccessPointResult.LocationNotEnable -> it.copy(
                    isWifiEnable = false,
                    status = Text.ResText(R.string.device_selrivel_search_device_wifi_location_not_enable),
                    icon = CoreR.drawable.ic_24_location_off,
                    isSupported = null,
                    clickAction = { context -> SelriVelWifiManager.openLocationSettings(context) }
                )

                is AccessPointResult.HotspotEnable -> it.copy(
                    isWifiEnable = false,
                    status = Text.ResText(R.string.device_selrivel_search_device_wifi_hotspot_enable),
                    icon = CoreR.drawable.ic_24_wifi_tethering,
                    isSupported = null,
                    clickAction = { context -> SelriVelWifiManager.openHotspotSettings(context) }
                )

                is AccessPointResult.Unknown -> it.copy(
                    isWifiEnable = false,
                    status = Text.ResText(CoreR.string.unknown),
                    icon = CoreR.drawable.ic_24_wifi_warning,
                    isSupported = null,
                    clickAction = { context -> SelriVelWifiManager.openWifiSettings(context) }
                )
            }
        }
    }

    /**
     * Detaches the listener before stopping the scanner, so a late access-point callback cannot
     * update state after the scan is stopped.
     */
    override fun onCleared() {
        selrivelWiFiManager.unregisterSsidChangeListener()
        selrivelScanner.stopScan()
        super.onCleared()
    }

    fun startSearchDevices() {
        // An active hotspot is enough to scan, even with Wi-Fi off. Only when both are off is a
        // message queued instead of a scan.
        if (!selrivelWiFiManager.isWifiEnabled() && !selrivelWiFiManager.isHotspotEnable()) {
            _searchDeviceUiState.update {
                it.copy(
                    isScanInProgress = false,
                    events = it.events + SearchDeviceEvent.Message(
                        Text.ResText(R.string.device_selrivel_search_device_no_connection)
                    )
                )
            }
            // Returning early leaves the scanner untouched and keeps any earlier deviceList.
            return
        }
        _searchDeviceUiState.update { it.copy(isScanInProgress = true) }

        val accessPoint = selrivelWiFiManager.getCurrentAccessPoint()
        // Any result other than Success, including an active hotspot, sends an empty ssid to the
        // scanner.
        val ssid = if (accessPoint is AccessPointResult.Success) {
            accessPoint.ssid
        } else {
            ""
        }
        // Each call launches a separate collection. onCompletion runs whether the flow ends
        // normally, fails or is cancelled, so the progress flag is always cleared. Each emission
        // replaces deviceList rather than merging into it.
        viewModelScope.launch {
            selrivelScanner.startScanFlow(ssid = ssid)
                .onCompletion {
                    _searchDeviceUiState.update {
                        it.copy(isScanInProgress = false)
                    }
                }
                .collect { devices ->
                    _searchDeviceUiState.update {
                        it.copy(
                            deviceList = devices
                        )
                    }
                }
        }
    }

    /**
     * Clears the flag at once instead of waiting for the collecting flow's onCompletion.
     */
    fun stopSearchDevices() {
        _searchDeviceUiState.update { it.copy(isScanInProgress = false) }
        selrivelScanner.stopScan()
    }

    /**
     * Checks a single IP without touching deviceList. Both outcomes clear the progress flag and
     * queue exactly one event: a message naming deviceIp on failure, or a redirect carrying the
     * found device on success.
     */
    fun checkAvailableDevice(deviceIp: String) {
        viewModelScope.launch {
            _searchDeviceUiState.update { it.copy(isScanInProgress = true) }
            selrivelScanner.scanDeviceByIp(deviceIp)
                .onFailure {
                    _searchDeviceUiState.update { searchDeviceUiState ->
                        searchDeviceUiState.copy(
                            isScanInProgress = false,
                            events = searchDeviceUiState.events + SearchDeviceEvent.Message(
                                message = Text.ResText(R.string.device_selrivel_search_device_no_device_by_ip, deviceIp)
                            )
                        )
                    }
                }
                .onSuccess { device ->
                    _searchDeviceUiState.update { searchDeviceUiState ->
                        searchDeviceUiState.copy(
                            isScanInProgress = false,
                            events = searchDeviceUiState.events + SearchDeviceEvent.RedirectToSettings(device = device)
                        )
                    }
                }
        }
    }

    /**
     * Removes every event whose uniqueId matches; an unknown id leaves the list unchanged. Doing
     * this inside update avoids losing events appended concurrently.
     */
    fun eventHandled(messageId: Long) {
        _searchDeviceUiState.update { currentState ->
            val messages = currentState.events.filterNot { it.uniqueId == messageId }
            currentState.copy(events = messages)
        }
    }
}
