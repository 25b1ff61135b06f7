/*
 * Edits a device's identifier and type and sends them to the device. Once the base class reports
 * the service as bound, serviceBonded builds a config repository from the controller's IP and type
 * and copies the controller's current identifier and type into the state. The UI changes fields
 * through changeDeviceId and changeDeviceType and then calls setDeviceParameters. That call
 * validates, marks loading, sends the config, then writes back the device's reply. On success it
 * queues a reboot event and reconnects the controller; on failure it queues an error message.
 * Events stay in the state until eventHandled removes them by their uniqueId.
 */
package com.selrivel.device.selrivel.ui.settings.operator

import android.app.Application

import androidx.lifecycle.viewModelScope

import com.selrivel.SelrivelRegEx
import com.selrivel.core.utils.Text
import com.selrivel.device.selrivel.R
import com.selrivel.device.selrivel.ui.settings.BaseServiceBinderViewModel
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

class SettingsOperatorViewModel(application: Application): BaseServiceBinderViewModel(application) {

    /**
     * Stays null until initRepository runs with a non-null controller.
     */
    private var deviceRepository: DeviceConfigRepository? = null
    /**
     * Holds the latest submit coroutine; each call to setDeviceParameters replaces it.
     */
    private var requestJob: Job? = null
    /**
     * Starts loading; getDeviceParams clears the flag only when a controller is present.
     */
    private val _uiState: MutableStateFlow<SettingsOperatorUiStates> = MutableStateFlow(SettingsOperatorUiStates(isLoading = true))
    val uiState: StateFlow<SettingsOperatorUiStates> = _uiState.asStateFlow()

    override fun serviceBonded() {
        initRepository()
        getDeviceParams()
    }

    private fun initRepository() {
        // Without a controller the repository stays null and later submits do nothing.
        deviceController?.let {
            deviceRepository = RepositoryFactory.create(
                it.deviceIp,
                it.deviceType,
                VersionRest.V1_0,
                DeviceConfigRepository::class.java,
                Dispatchers.IO
            )
        }
    }

    private fun getDeviceParams() {
        deviceController?.let { deviceController ->
            _uiState.update { state -> state.copy(isLoading = false, deviceId = deviceController.deviceId, deviceType = deviceController.deviceType) }
        }
    }

    fun eventHandled(messageId: Long) {
        _uiState.update { state ->
            val messages = state.events.filter { it.uniqueId != messageId }
            state.copy(events = messages)
        }
    }

    fun changeDeviceId(deviceId: String) {
        _uiState.update { state ->
            state.copy(deviceId = deviceId.trim().uppercase(), deviceIdError = Text.PlainText(""))
        }
    }

    fun changeDeviceType(deviceType: DeviceType) {
        _uiState.update { state ->
            state.copy(deviceType = deviceType)
        }
    }


    fun setDeviceParameters() {

        // Validation has already written its error into the state, so only the loading flag is
        // skipped.
        if (!checkFields()) return

        _uiState.update { state ->
            state.copy(isLoading = true)
        }

        requestJob = viewModelScope.launch {
            // Reads the state when the coroutine starts, after the checks passed.
            val device = Device(uiState.value.deviceId, uiState.value.deviceType)

            // If no repository has been built, the coroutine ends here without further state
            // updates.
            val result = deviceRepository?.setDeviceConfig(device) ?: return@launch

            if (result.isSuccess) {
                // Cannot throw here because isSuccess was checked just above.
                val updatedDevice = result.getOrThrow()
                _uiState.update { state ->
                    state.copy(
                        isLoading = false,
                        deviceId = updatedDevice.serialNumber,
                        deviceType = updatedDevice.type,
                        events = state.events + SettingsOperatorEvent.RebootDevice
                    )
                }
                // Reconnects to the same IP using the serial number and type the device returned.
                deviceController?.let { it.reconnect(it.deviceIp, updatedDevice.serialNumber, updatedDevice.type) }
            }

            // Runs only for a failed result, so exactly one of the two branches updates the state.
            result.onFailure {
                _uiState.update { state ->
                    state.copy(
                        isLoading = false,
                        events = state.events + SettingsOperatorEvent.Message(
                            Text.ResText(R.string.device_selrivel_device_settings_operator_error_setup)
                        )
                    )
                }
            }
        }
    }

    private fun checkFields(): Boolean {
        // Both checks always run. When both fail, the later error replaces the earlier one because
        // they share the deviceIdError field.
        var valid = true

        if (uiState.value.deviceId.trim().isEmpty()) {
            setDeviceIdError(R.string.device_selrivel_device_settings_operator_error_device_id_empty)
            valid = false
        }

        if (!SelrivelRegEx.DEVICE_ID_PATTERN.matches(uiState.value.deviceId.trim())) {
            setDeviceIdError(R.string.device_selrivel_device_settings_operator_error_device_id_invalid)
            valid = false
        }

        return valid
    }

    private fun setDeviceIdError(errorId: Int) {
        _uiState.update { state ->
            state.copy(deviceIdError = Text.ResText(errorId))
        }
    }

}
