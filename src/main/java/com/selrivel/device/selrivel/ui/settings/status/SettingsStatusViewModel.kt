/*
 * Fetches the device's status flags once the service is bound and exposes them to the UI as a
 * StateFlow of SettingsStatusUiStates. serviceBonded must build the repository before the status
 * request runs, because the request reads it. A successful result becomes one row per flag. A
 * failure appends a message event, which the UI removes through eventHandled.
 */
package com.selrivel.device.selrivel.ui.settings.status

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.selrivel.core.utils.Text
import com.selrivel.device.selrivel.ui.settings.BaseServiceBinderViewModel
import com.selrivel.selrivel_sdk.SelrivelController
import com.selrivel.selrivel_sdk.data.repository.DeviceConfigRepository
import com.selrivel.selrivel_sdk.data.repository.factory.RepositoryFactory
import com.selrivel.selrivel_sdk.status_bit.StatusFlags
import com.selrivel.model.DeviceType
import com.selrivel.model.VersionRest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SettingsStatusViewModel(application: Application) : BaseServiceBinderViewModel(application) {
    /**
     * Starts with isLoading set to true, so the screen shows loading before the service is bound;
     * every later change goes through update with copy.
     */
    private val _uiState: MutableStateFlow<SettingsStatusUiStates> =
        MutableStateFlow(SettingsStatusUiStates(isLoading = true))
    val uiState: StateFlow<SettingsStatusUiStates> = _uiState.asStateFlow()

    /**
     * Holds only the most recent status request, so cancelRequest stops that one alone.
     */
    private var requestJob: Job? = null

    /**
     * Stays null until initRepository runs, and remains null if deviceController is null at that
     * moment.
     */
    private var deviceRepository: DeviceConfigRepository? = null

    override fun serviceBonded() {
        // Order matters: getDeviceStatus reads deviceRepository, which initRepository sets.
        initRepository()
        getDeviceStatus()
    }

    private fun initRepository() {
        deviceRepository =
            deviceController?.let {
                RepositoryFactory.create(
                    deviceIp = it.deviceIp,
                    deviceType = it.deviceType,
                    versionRest = VersionRest.V1_0,
                    modelClass = DeviceConfigRepository::class.java,
                    ioDispatcher = Dispatchers.IO
                )
            }
    }

    private fun getDeviceStatus() {
        requestJob = viewModelScope.launch {
            // Without a device type there is nothing to convert, so the coroutine returns and
            // leaves the state as it is.
            val deviceType = deviceController?.deviceType ?: return@launch
            _uiState.update { it.copy(isLoading = true) }

            // A null repository skips both branches, so no rows and no message are produced.
            deviceRepository?.getStatusFlags()?.also { result ->
                result
                    .onSuccess { status ->
                        _uiState.update { it.copy(isLoading = false, states = convert(deviceType, status)) }
                    }
                    .onFailure {
                        // Events accumulate, so repeated failures queue repeated messages until
                        // each one is handled.
                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                events = it.events + SettingsStatusEvent.Message(Text.PlainText("Failed to get Status flags"))
                            )
                        }
                    }
            }
        }
    }

    // Flag set depends on the receiver family of the device
    private fun convert(
        deviceType: DeviceType,
        status: StatusFlags
    ): List<SettingsStatusItemUiStates> {
        // Because this when is used as an expression, it must cover every DeviceType, so a new
        // type needs a branch here before the code compiles.
        val keyValue: Map<String, Boolean> =
            when (deviceType) {
                DeviceType.BASE, DeviceType.ROVER -> {
                    status.L2().flagDescriptions
                }
                DeviceType.POWERSTEER, DeviceType.MOVING_ROVER, DeviceType.MOVING_BASE -> {
                    status.Asb().flagDescriptions
                }
            }

        // Each map entry becomes one row, in the map's iteration order; for example, an entry with
        // key K and value true yields a row labelled K marked true.
        return keyValue.map { SettingsStatusItemUiStates(Text.PlainText(it.key), it.value) }
    }

    @Suppress("Unused")
    fun cancelRequest() {
        requestJob?.cancel()
    }

    fun eventHandled(messageId: Long) {
        // Drops every event whose uniqueId matches messageId; an unknown id leaves the list
        // unchanged.
        _uiState.update { state -> state.copy(events = state.events.filter { it.uniqueId != messageId }) }
    }
}
