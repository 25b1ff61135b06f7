/*
 * Pairs a device with a base station by reading and writing the device's NTRIP client settings,
 * then watching the correction stream for the chosen mountpoint. Once the service binds,
 * serviceBonded builds a device-specific NtripRepository and reads the current config. If that
 * config points at Constants.FEEDER_IP, it is stored and a stream collector starts.
 * setNtripSettings validates the typed device ID, writes a new config aimed at the feeder, and
 * restarts the stream on success. Every result lands in one MutableStateFlow of UI state, which
 * includes a list of one-shot events that the UI removes through eventHandled.
 */
package com.selrivel.device.selrivel.ui.settings.pair_base

import android.app.Application
import androidx.annotation.StringRes
import androidx.lifecycle.viewModelScope
import com.selrivel.Constants
import com.selrivel.SelrivelRegEx
import com.selrivel.core.utils.Text
import com.selrivel.data.repository.SelrivelDataFactory
import com.selrivel.data.repository.NtripMountpointRepository
import com.selrivel.device.selrivel.ui.settings.BaseServiceBinderViewModel
import com.selrivel.selrivel_sdk.data.repository.NtripRepository
import com.selrivel.selrivel_sdk.data.repository.factory.RepositoryFactory
import com.selrivel.model.NtripConfig
import com.selrivel.model.VersionRest
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SettingsPairBaseViewModel(
    application: Application
) : BaseServiceBinderViewModel(application) {
    /**
     * Built once when the view model is created and not tied to a device, so only initNtripStream
     * uses it to watch a stored config.
     */
    private val mountpointRepository: NtripMountpointRepository = SelrivelDataFactory.create(
        NtripMountpointRepository::class.java, Dispatchers.IO
    )

    private val _uiState = MutableStateFlow(SettingsPairBaseUiStates(isLoading = true))
    val uiState: StateFlow<SettingsPairBaseUiStates> = _uiState.asStateFlow()

    /**
     * Holds the config from a successful feeder-address read or a successful write; while it is
     * null, initNtripStream does nothing.
     */
    private var ntripConfig: NtripConfig? = null

    /**
     * Stays null until serviceBonded runs, or when deviceController is null; every read and write
     * goes through ?. so those calls are skipped while it is null.
     */
    private var ntripRepository: NtripRepository? = null

    /**
     * Tracks only the write launched by setNtripSettings, so cancelRequest can stop it.
     */
    private var requestJob: Job? = null

    private var streamJob: Job? = null

    /**
     * The order is required: getNtripSettings reads through the repository that initRepository
     * just assigned.
     */
    override fun serviceBonded() {
        initRepository()
        getNtripSettings()
    }

    private fun initRepository() {
        // deviceController comes from the base class and supplies the device IP and type that
        // target the REST calls.
        ntripRepository = deviceController?.let {
            RepositoryFactory.create(
                deviceIp = it.deviceIp,
                deviceType = it.deviceType,
                VersionRest.V1_0,
                modelClass = NtripRepository::class.java,
                ioDispatcher = Dispatchers.IO
            )
        }
    }

    private fun getNtripSettings() {
        _uiState.update { it.copy(isLoading = true) }
        viewModelScope.launch {
            // The result is handled with onSuccess and onFailure, and only the one matching the
            // outcome runs.
            ntripRepository?.getNtripConfig()?.also { config ->
                config.onSuccess {
                    // Only a config aimed at the feeder counts as paired, and its mountpoint fills
                    // both the editable and the connected ID; for any other caster the stored
                    // config is left unchanged and no stream starts.
                    if (it.address.ip == Constants.FEEDER_IP) {
                        _uiState.update { state ->
                            state.copy(
                                isLoading = false,
                                baseDeviceId = it.mountpoint,
                                connectedBaseDeviceId = it.mountpoint,
                                // device uses the correction service base station
                                isSelrivelServer = true
                            )
                        }
                        ntripConfig = it
                        initNtripStream()
                    } else {
                        _uiState.update { state ->
                            state.copy(
                                isLoading = false,
                                // device uses some other caster
                                isSelrivelServer = false
                            )
                        }
                    }
                }
                // A failed read queues two events in order: a message, then DeviceNotResponse.
                config.onFailure { e ->
                    _uiState.update { state ->
                        state.copy(
                            isLoading = false,
                            events = state.events + SettingsPairBaseEvent.Message(
                                message = Text.ResText(com.selrivel.device.selrivel.R.string.device_selrivel_device_settings_pair_base_error_get_settings)
                            ) + SettingsPairBaseEvent.DeviceNotResponse
                        )
                    }
                }
            }
        }
    }

    fun setNtripSettings() {
        // When validation fails, only the error text changes and no request is launched.
        if (!checkFields()) return
        _uiState.update { it.copy(isLoading = true) }
        // cancelRequest cancels only this job, so it stops the write but not the read or the stream
        // collectors.
        requestJob = viewModelScope.launch {
            // The mountpoint comes from the current baseDeviceId, which changeDeviceId has already
            // trimmed and uppercased.
            val ntripConfig = NtripConfig.createBySerialNumber(
                ip = Constants.FEEDER_IP,
                port = Constants.FEEDER_PORT,
                deviceId = uiState.value.baseDeviceId
            )
            ntripRepository?.setNtripConfig(
                ntripConfig = ntripConfig
            )?.also { config ->
                config.onSuccess { config ->
                    _uiState.update {
                        // The editable ID takes the mountpoint the device returned, while the
                        // connected ID takes the mountpoint that was sent (the local val
                        // ntripConfig).
                        it.copy(
                            isLoading = false,
                            baseDeviceId = config.mountpoint,
                            connectedBaseDeviceId = ntripConfig.mountpoint,
                            events = it.events + SettingsPairBaseEvent.SetupSuccess
                        )
                    }
                    // The qualified name is needed because the local val ntripConfig shadows the
                    // property here.
                    this@SettingsPairBaseViewModel.ntripConfig = config
                    initNtripStream()
                }
                // Unlike a failed read, a failed write queues only the message and no
                // DeviceNotResponse event.
                config.onFailure { e ->
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            events = it.events + SettingsPairBaseEvent.Message(
                                message = Text.ResText(com.selrivel.device.selrivel.R.string.device_selrivel_device_settings_pair_base_error_setup)
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Each call replaces the previous collector with a new one, which runs until the next call or
     * until viewModelScope ends. With no stored config, it does nothing.
     */
    fun initNtripStream() {
        ntripConfig?.also { config ->
            streamJob?.cancel()
            streamJob = viewModelScope.launch {
                // Each emission changes only the two stream fields, so loading, IDs and events are
                // left as they are.
                mountpointRepository.checkCorrectionStream(config).collect { info ->
                    _uiState.update {
                        it.copy(
                            isNtripStreamEnable = info.rtcmStreamAvailable,
                            ntripClientStatus = info.ntripConnectionStatus
                        )
                    }
                }
            }
        }
    }

    /**
     * For example, " ab12 " is stored as "AB12", and the error is cleared on every edit.
     */
    fun changeDeviceId(deviceId: String) {
        _uiState.update {
            it.copy(
                baseDeviceId = deviceId.trim().uppercase(
                    locale = Locale.ROOT
                ),
                baseDeviceIdError = Text.PlainText("")
            )
        }
    }

    /**
     * Both checks always run; if both fail, the invalid-ID message is written last and replaces
     * the empty-ID one.
     */
    private fun checkFields(): Boolean {
        var result = true
        if (uiState.value.baseDeviceId.trim().isEmpty()) {
            result = false
            setDeviceIdError(com.selrivel.device.selrivel.R.string.device_selrivel_device_settings_pair_base_error_device_id_empty)
        }
        if (!uiState.value.baseDeviceId.trim().matches(SelrivelRegEx.DEVICE_ID_PATTERN)) {
            result = false
            setDeviceIdError(com.selrivel.device.selrivel.R.string.device_selrivel_device_settings_pair_base_error_device_id_invalid)
        }
        return result
    }

    private fun setDeviceIdError(
        @StringRes error: Int
    ) {
        _uiState.update { it.copy(baseDeviceIdError = Text.ResText(error)) }
    }

    fun cancelRequest() {
        requestJob?.cancel()
    }

    /**
     * Removes every event whose uniqueId matches; an unknown id leaves the list unchanged.
     */
    fun eventHandled(messageId: Long) {
        _uiState.update { currentState ->
            // Drop the handled event
            val remainingEvents = currentState.events.filter { message ->
                message.uniqueId != messageId
            }
            currentState.copy(
                events = remainingEvents
            )
        }
    }
}
