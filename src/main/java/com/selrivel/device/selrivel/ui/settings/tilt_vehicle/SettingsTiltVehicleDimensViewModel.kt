/*
 * Backs a settings dialog for vehicle wheelbase and track width, reading and writing them through
 * a TiltRepository that targets the device's address. Once the service binds, serviceBonded builds
 * the repository and loads the current values into the shared uiState flow. The UI edits the text
 * through changeWheelbase and changeTrackWidth, and setVehicleDimensions validates with
 * checkFields before sending. Outcomes are not returned; they are appended to the events list in
 * uiState as messages or a dismiss request. Each event stays there until the UI acknowledges it by
 * uniqueId through eventHandled.
 */
package com.selrivel.device.selrivel.ui.settings.tilt_vehicle

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.selrivel.core.utils.Text
import com.selrivel.device.selrivel.R
import com.selrivel.device.selrivel.ui.settings.BaseServiceBinderViewModel
import com.selrivel.selrivel_sdk.data.repository.TiltRepository
import com.selrivel.selrivel_sdk.data.repository.factory.RepositoryFactory
import com.selrivel.selrivel_sdk.model.VehicleDimensions
import com.selrivel.model.DeviceType
import com.selrivel.model.VersionRest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SettingsTiltVehicleDimensViewModel(
    application: Application
) : BaseServiceBinderViewModel(application) {

    /**
     * All changes go through update, so writes from coroutines always copy from the latest state.
     */
    private val _uiState = MutableStateFlow(SettingsTiltVehicleDimensUiState())
    val uiState: StateFlow<SettingsTiltVehicleDimensUiState> = _uiState.asStateFlow()

    /**
     * Stays null until serviceBonded finds a deviceController; every request silently does nothing
     * while it is null.
     */
    private var repository: TiltRepository? = null

    override fun serviceBonded() {
        // Without a controller the repository is left as it was, yet the load below still runs and
        // simply returns.
        deviceController?.let { controller ->
            repository = RepositoryFactory.create(
                controller.deviceIp,
                DeviceType.POWERSTEER,
                VersionRest.V1_0,
                TiltRepository::class.java,
                Dispatchers.IO
            )
        }
        getVehicleDimensions()
    }

    /**
     * On success the values are shown as the Doubles' toString, so 2.5 becomes "2.5", and field
     * errors are left untouched; on failure a get-failure message event is queued instead.
     */
    private fun getVehicleDimensions() {
        viewModelScope.launch {
            val repository = repository ?: return@launch
            val result = repository.getVehicleDimensions()
            if (result.isSuccess) {
                val dimensions = result.getOrThrow()
                _uiState.update { state ->
                    state.copy(
                        wheelbaseValue = dimensions.wheelBase.toString(),
                        trackWidthValue = dimensions.trackWidth.toString()
                    )
                }
            }
            if (result.isFailure) {
                _uiState.update { state ->
                    state.copy(
                        events = state.events.plus(
                            SettingsTiltVehicleDimensEvent.Message(Text.ResText(R.string.device_selrivel_device_settings_vehicle_dimens_failure_get_request))
                        )
                    )
                }
            }
        }
    }

    /**
     * Validation runs synchronously first, so field errors appear even when no repository exists;
     * the request is launched only when both fields pass.
     */
    fun setVehicleDimensions() {
        if (checkFields()) {
            viewModelScope.launch {
                val repository = repository ?: return@launch
                val dimensions = VehicleDimensions(
                    wheelBase = uiState.value.wheelbaseValue.toDouble(),
                    trackWidth = uiState.value.trackWidthValue.toDouble()
                )
                val result = repository.setVehicleDimensions(dimensions)
                // Success asks the UI to close the dialog; failure keeps it open and queues a
                // post-failure message.
                if (result.isSuccess) {
                    _uiState.update { state ->
                        state.copy(events = state.events.plus(SettingsTiltVehicleDimensEvent.DismissDialog))
                    }
                }
                if (result.isFailure) {
                    _uiState.update { state ->
                        state.copy(
                            events = state.events.plus(
                                SettingsTiltVehicleDimensEvent.Message(Text.ResText(R.string.device_selrivel_device_settings_vehicle_dimens_failure_post_request))
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Clearing the error here makes a stale message vanish as soon as the user edits; validation
     * waits for checkFields.
     */
    fun changeWheelbase(wheelbase: String) {
        _uiState.update { state ->
            state.copy(wheelbaseValue = wheelbase.trim(), wheelbaseError = Text.PlainText(""))
        }
    }

    fun changeTrackWidth(trackWidth: String) {
        _uiState.update { state ->
            state.copy(trackWidthValue = trackWidth.trim(), trackWidthError = Text.PlainText(""))
        }
    }

    // Both values must be numbers within 0.5..30; non-numeric input fails with the invalid-value error
    fun checkFields(): Boolean {
        // Each field is checked without stopping at the first failure, so one call can flag both
        // fields, and result ends false if either fails.
        var result = true
        if (uiState.value.wheelbaseValue.trim().isEmpty()) {
            result = false
            _uiState.update { state ->
                state.copy(
                    wheelbaseError = Text.ResText(R.string.device_selrivel_device_settings_vehicle_dimens_empty_field)
                )
            }
        } else if (uiState.value.wheelbaseValue.trim().toFloatOrNull() != null) {
            val wheelbase = uiState.value.wheelbaseValue.trim().toFloat()
            // Bounds are inclusive: "30" passes, while "30.01" and "0.4" get the invalid-value
            // error.
            if (wheelbase < 0.5 || wheelbase > 30) {
                result = false
                _uiState.update { state ->
                    state.copy(
                        wheelbaseError = Text.ResText(R.string.device_selrivel_device_settings_vehicle_dimens_invalid_value)
                    )
                }
            }
        } else {
            result = false
            _uiState.update { state ->
                state.copy(
                    wheelbaseError = Text.ResText(R.string.device_selrivel_device_settings_vehicle_dimens_invalid_value)
                )
            }
        }
        if (uiState.value.trackWidthValue.trim().isEmpty()) {
            result = false
            _uiState.update { state ->
                state.copy(
                    trackWidthError = Text.ResText(R.string.device_selrivel_device_settings_vehicle_dimens_empty_field)
                )
            }
        } else if (uiState.value.trackWidthValue.trim().toFloatOrNull() != null) {
            val trackWidth = uiState.value.trackWidthValue.trim().toFloat()
            if (trackWidth < 0.5 || trackWidth > 30) {
                result = false
                _uiState.update { state ->
                    state.copy(
                        trackWidthError = Text.ResText(R.string.device_selrivel_device_settings_vehicle_dimens_invalid_value)
                    )
                }
            }
        } else {
            result = false
            _uiState.update { state ->
                state.copy(
                    trackWidthError = Text.ResText(R.string.device_selrivel_device_settings_vehicle_dimens_invalid_value)
                )
            }
        }
        return result
    }

    /**
     * Removes every queued event whose uniqueId matches; the UI should call this after showing or
     * acting on an event so it does not fire again.
     */
    fun eventHandled(messageId: Long) {
        _uiState.update { state ->
            state.copy(
                events = state.events.filter { it.uniqueId != messageId }
            )
        }
    }
}
