/*
 * Holds the screen state for choosing a device's type and sends the chosen type to the device.
 * When the service binding completes, it builds a device config repository from the controller's
 * IP and type and fills the state with the controller's ID and type. The user's selection changes
 * only the local state until setDeviceParameters sends it through the repository. That call must
 * follow the binding, since it needs the repository. A successful send queues a reboot event and
 * reconnects the controller; a failure queues an error message.
 */
package com.selrivel.device.selrivel.ui.settings.device_type

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.selrivel.core.utils.Text
import com.selrivel.device.selrivel.R
import com.selrivel.device.selrivel.ui.settings.BaseServiceBinderViewModel
import com.selrivel.selrivel_sdk.SelrivelController
import com.selrivel.selrivel_sdk.data.repository.DeviceConfigRepository
import com.selrivel.selrivel_sdk.data.repository.factory.RepositoryFactory
import com.selrivel.selrivel_sdk.model.Device
import com.selrivel.model.DeviceType
import com.selrivel.model.VersionRest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class SettingsDeviceTypeViewModel(
    application: Application,
) : BaseServiceBinderViewModel(application) {
    /**
     * Starts in loading; getDeviceParams clears the flag once the controller's values are copied
     * in.
     */
    private val _uiState = MutableStateFlow(SettingsDeviceTypeUiStates(isLoading = true))
    val uiState: StateFlow<SettingsDeviceTypeUiStates> = _uiState.asStateFlow()

    private var deviceRepository: DeviceConfigRepository? = null
    private var requestJob: Job? = null

    /**
     * Both steps do nothing while deviceController is null, so neither the repository nor the
     * state changes then.
     */
    override fun serviceBonded() {
        initRepository()
        getDeviceParams()
    }

    private fun initRepository() {
        deviceController?.let { controller ->
            deviceRepository =
                RepositoryFactory.create(
                    controller.deviceIp,
                    controller.deviceType,
                    VersionRest.V1_0,
                    DeviceConfigRepository::class.java,
                    Dispatchers.IO
                )
        }
    }

    private fun getDeviceParams() {
        deviceController?.let { controller ->
            _uiState.update {
                it.copy(
                    isLoading = false,
                    deviceId = controller.deviceId,
                    deviceType = controller.deviceType
                )
            }
        }
    }

    /**
     * Drops every queued event with this uniqueId, so each event is consumed once; an unknown ID
     * leaves the list as it is.
     */
    fun eventHandled(messageId: Long) {
        _uiState.update {
            it.copy(
                events = it.events.filterNot { message ->
                    message.uniqueId == messageId
                }
            )
        }
    }

    /**
     * Changes only local state; nothing reaches the device until setDeviceParameters runs.
     */
    fun changeDeviceType(deviceType: DeviceType) {
        _uiState.update { it.copy(deviceType = deviceType) }
    }

    fun setDeviceParameters() {
        _uiState.update { it.copy(isLoading = true) }
        requestJob =
            viewModelScope.launch {
                // Reads from the current state, so the type last picked through changeDeviceType
                // is the one that is sent.
                val newDevice = Device(uiState.value.deviceId, uiState.value.deviceType)

                // If no repository was built, the coroutine returns here without sending a
                // request.
                val response = deviceRepository?.setDeviceConfig(newDevice) ?: return@launch
                // On success, the state takes the serial number and type the device returned, not
                // the requested values.
                if (response.isSuccess) {
                    val data = response.getOrThrow()
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            deviceId = data.serialNumber,
                            deviceType = data.type,
                            events = it.events + SettingsDeviceTypeEvent.RebootDevice,
                        )
                    }

                    deviceController?.let { controller ->
                        // Reconnect to new device type
                        controller.reconnect(controller.deviceIp, data.serialNumber, data.type)
                    }
                }

                // Any failure clears loading and queues a resource-text error message; the
                // exception itself is not shown.
                response.exceptionOrNull()?.let { _ ->
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            events =
                                it.events + SettingsDeviceTypeEvent.Message(
                                    Text.ResText(R.string.device_selrivel_device_settings_operator_error_setup),
                                )
                        )
                    }
                }
            }
    }
}
