/*
 * Drives a Wi-Fi settings screen for a connected device. Once the base class reports the service
 * as bound, it builds a credentials repository from the device controller and loads the stored
 * SSID and password into a single state flow. Edits, validation, saving, cancelling and local
 * access point scanning all update that same immutable state by copying it. One-off outcomes wait
 * in its events list until the UI acknowledges them by id. Loading and saving need serviceBonded
 * to have run first; otherwise the repository is null and each launched request returns without a
 * result.
 */
package com.selrivel.device.selrivel.ui.settings.wifi

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.selrivel.core.utils.Text
import com.selrivel.core.wifi.SelriVelWifiManager
import com.selrivel.device.selrivel.R
import com.selrivel.device.selrivel.ui.settings.BaseServiceBinderViewModel
import com.selrivel.selrivel_sdk.data.repository.WifiCredentialsRepository
import com.selrivel.selrivel_sdk.data.repository.factory.RepositoryFactory
import com.selrivel.selrivel_sdk.model.WifiCredentials
import com.selrivel.model.VersionRest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SettingsWifiViewModel(
    application: Application,
    private val wifiManager: SelriVelWifiManager
) : BaseServiceBinderViewModel(application) {

    /**
     * Tracks only the save request, so cancelRequest can stop it; the initial load is not tracked
     * here.
     */
    private var requestJob: Job? = null

    /**
     * Stays null until initRepository finds a device controller, and every device call is skipped
     * while it is null.
     */
    private var wifiRepository: WifiCredentialsRepository? = null

    /**
     * Starts in the loading state because the credentials are fetched as soon as the service
     * binds.
     */
    private val _uiState = MutableStateFlow(
        SettingsWifiUiStates(
            isLoading = true
        )
    )

    val uiState: StateFlow<SettingsWifiUiStates> = _uiState.asStateFlow()

    /**
     * The repository has to exist before the fetch runs, so the order of these two calls matters.
     */
    override fun serviceBonded() {
        initRepository()
        getWifiSettings()
    }

    private fun initRepository() {
        // With no controller there is no repository, so the later fetch only sets loading and then
        // returns.
        deviceController?.let {
            wifiRepository = RepositoryFactory.create(
                deviceIp = it.deviceIp,
                deviceType = it.deviceType,
                versionRest = VersionRest.V1_0,
                modelClass = WifiCredentialsRepository::class.java,
                ioDispatcher = Dispatchers.IO
            )
        }
    }

    /**
     * Sets loading before launching the fetch. On success it copies the device's SSID and password
     * into the state; on failure it queues an error message and then DeviceNotResponse.
     */
    private fun getWifiSettings() = _uiState.update {
        it.copy(isLoading = true)
    }.also {
        viewModelScope.launch {
            val result =
                wifiRepository?.getWifiCredentials() ?: return@launch

            if (result.isSuccess) result.getOrThrow().let { data ->
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        ssid = data.ssid,
                        password = data.password
                    )
                }
            }

            if (result.isFailure) _uiState.update {
                it.copy(
                    isLoading = false,
                    events = it.events
                        .plus(SettingsWifiEvent.Message(Text.ResText(R.string.device_selrivel_device_settings_wifi_error_get_settings)))
                        .plus(SettingsWifiEvent.DeviceNotResponse)
                )
            }
        }
    }

    /**
     * Validation failures stop here with field errors set. On success the device's echoed
     * credentials replace the fields and a RebootDevice event is queued.
     */
    fun setWifiSettings() {
        if (!checkFields())
            return

        _uiState.update { it.copy(isLoading = true) }

        requestJob = viewModelScope.launch {
            // The credentials are read from uiState when the coroutine runs, not when the save was
            // requested.
            val result =
                wifiRepository?.setWifiCredentials(
                    wifiCredentials = WifiCredentials(
                        ssid = uiState.value.ssid,
                        password = uiState.value.password
                    )
                ) ?: return@launch

            if (result.isSuccess)
                result.getOrThrow().also { data ->
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            events = it.events.plus(SettingsWifiEvent.RebootDevice),
                            ssid = data.ssid,
                            password = data.password
                        )
                    }
                }
            if (result.isFailure) _uiState.update {
                it.copy(
                    isLoading = false,
                    events = it.events.plus(SettingsWifiEvent.Message(Text.ResText(R.string.device_selrivel_device_settings_wifi_error_setup))),
                )
            }
        }
    }

    /**
     * Shows the scanner, registers the listener and only then starts scanning, so the first
     * results are not missed.
     */
    fun searchAvailableWifi() {
        _uiState.update {
            it.copy(isWifiScannerAvailable = true)
        }

        wifiManager.registerAccessPointScanListener { wifis ->
            _uiState.update {
                // Each callback replaces the whole list. Sorting by level and then reversing puts
                // the strongest signal first, for example -40 dBm before -70 dBm.
                it.copy(
                    accessPointList = wifis.map { result ->
                        WifiModel(
                            ssid = result.SSID,
                            bssid = result.BSSID,
                            frequency = result.frequency,
                            signalStrength = result.level,
                            security = SelriVelWifiManager.getSecurity(result)
                        )
                    }.sortedBy { it.signalStrength } .reversed()
                )
            }

        }

        wifiManager.startScanning()
    }

    /**
     * Unregistering stops further updates, but the last list stays in the state.
     */
    fun stopSearchWifi() {
        _uiState.update {
            it.copy(isWifiScannerAvailable = false)
        }

        wifiManager.unregisterAccessPointScanListener()
    }

    /**
     * Choosing a network clears the old password and uses passwordError to prompt for the chosen
     * SSID's password.
     */
    fun chooseSsidFromPopup(ssid: String) {
        _uiState.update {
            it.copy(
                ssid = ssid,
                password = "",
                passwordError = Text.ResText(R.string.device_selrivel_device_settings_wifi_error_enter_password, ssid),
            )
        }
    }

    /**
     * Typing clears any earlier error by setting empty plain text rather than null.
     */
    fun changeSsis(ssid: String) {
        _uiState.update {
            it.copy(
                ssid = ssid.trim(),
                ssidError = Text.PlainText("")
            )
        }
    }

    fun changePassword(password: String) {
        _uiState.update {
            it.copy(
                password = password.trim(),
                passwordError = Text.PlainText("")
            )
        }
    }

    /**
     * Both fields are checked without stopping at the first failure, so both errors can show at
     * once. For example, an empty SSID and a password of "  " set both errors and return false.
     */
    private fun checkFields(): Boolean {
        var result = true

        if (uiState.value.ssid.trim().isEmpty()) {
            result = false
            setSsidError()
        }

        if (uiState.value.password.trim().isEmpty()) {
            result = false
            setPasswordError()
        }

        return result
    }

    private fun setSsidError() = _uiState.update {
        it.copy(ssidError = Text.ResText(R.string.device_selrivel_device_settings_wifi_error_empty_ssid))
    }

    private fun setPasswordError() = _uiState.update {
        it.copy(passwordError = Text.ResText(R.string.device_selrivel_device_settings_wifi_error_empty_password))
    }

    /**
     * Cancels only the save job. Loading is cleared even when no job exists.
     */
    fun cancelRequest() {
        requestJob?.cancel()
        _uiState.update { it.copy(isLoading = false) }
    }

    /**
     * Removes every event with this id and leaves all other events queued.
     */
    fun eventHandled(messageId: Long) = _uiState.update { states ->
        states.copy(
            events = states.events.filterNot { it.uniqueId == messageId }
        )
    }

}
