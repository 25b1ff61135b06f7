/*
 * Holds the editable state for an IMU filter settings screen, loading the device's current
 * configuration once the service connection is ready and writing edited values back. serviceBonded
 * builds the repository from the device controller's IP and then starts the first read, and every
 * later request returns quietly if no repository was built. User edits go into one state flow
 * through the change functions, checkFields validates the two numeric text fields, and
 * setImuConfig sends the values only when both pass. Results are reported as events appended to
 * the state, which the UI removes through eventHandled once shown.
 */
package com.selrivel.device.selrivel.ui.settings.imu_witmotion

import android.app.Application

import androidx.lifecycle.viewModelScope

import com.selrivel.core.utils.Text
import com.selrivel.device.selrivel.R
import com.selrivel.device.selrivel.ui.settings.BaseServiceBinderViewModel
import com.selrivel.selrivel_sdk.data.repository.ImuWitmotionRepository
import com.selrivel.selrivel_sdk.data.repository.factory.RepositoryFactory
import com.selrivel.selrivel_sdk.model.ImuWitmotionConfig
import com.selrivel.selrivel_sdk.model.WitmotionBand
import com.selrivel.selrivel_sdk.model.WitmotionFrequency
import com.selrivel.model.DeviceType
import com.selrivel.model.VersionRest

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SettingsImuWitmotionViewModel(application: Application) :
    BaseServiceBinderViewModel(application) {

    /**
     * Null until serviceBonded runs with a non-null device controller; each coroutine reads it
     * once at launch, so while it is null getImuConfig and setImuConfig do nothing.
     */
    private var repository: ImuWitmotionRepository? = null

    private val _uiState = MutableStateFlow(SettingsImuWitmotionUiState())
    val uiState: StateFlow<SettingsImuWitmotionUiState> = _uiState.asStateFlow()

    override fun serviceBonded() {
        deviceController?.let { dc ->
            this.repository = RepositoryFactory.create(
                deviceIp = dc.deviceIp,
                deviceType = DeviceType.POWERSTEER,
                versionRest = VersionRest.V1_0,
                modelClass = ImuWitmotionRepository::class.java,
                ioDispatcher = Dispatchers.IO
            )
        }
        // Runs even when deviceController is null; the read then returns early because repository
        // is still null.
        getImuConfig()
    }

    /**
     * Attempts to retrieve IMU Plan C configurations from the device
     */
    private fun getImuConfig() {
        viewModelScope.launch {
            val repository = repository ?: return@launch

            // The two numeric values are stored as strings so the text inputs can hold partial or
            // invalid entries, while band and frequency keep their typed values.
            repository.getImuConfig().onSuccess { response ->
                _uiState.update {
                    it.copy(
                        kFilterValue = response.kFilter.toString(),
                        band = response.band,
                        frequency = response.dataFrequency,
                        accelerometerFilterValue = response.accelerometerFilter.toString()
                    )
                }
            }.onFailure {
                // A failure appends a message event instead of replacing the list, so several
                // events can wait in the queue until the UI consumes them.
                _uiState.update {
                    it.copy(
                        events = it.events + SettingsImuWitmotionEvent.Message(
                            message = Text.ResText(R.string.device_selrivel_device_settings_imu_plan_c_failure_get_request)
                        )
                    )
                }
            }
        }
    }

    /**
     * Attempts to set IMU Plan C configurations to the device
     */
    fun setImuConfig() {
        // Validation runs synchronously before the coroutine starts, so field errors are shown
        // even when repository is null and nothing is sent.
        if (checkFields()) {
            viewModelScope.launch {
                val repository = repository ?: return@launch

                // checkFields has just confirmed that both strings parse as integers in 1..10000,
                // so toInt is only reached for values that passed validation.
                val request = ImuWitmotionConfig(
                    kFilter = uiState.value.kFilterValue.toInt(),
                    band = uiState.value.band,
                    dataFrequency = uiState.value.frequency,
                    accelerometerFilter = uiState.value.accelerometerFilterValue.toInt()
                )

                // On success a DismissDialog event is queued for the UI to close the dialog; no
                // confirmation message is added.
                repository.setImuConfig(request).onSuccess {
                    _uiState.update { state ->
                        state.copy(
                            events = state.events + SettingsImuWitmotionEvent.DismissDialog
                        )
                    }
                }.onFailure {
                    _uiState.update { state ->
                        state.copy(
                            events = state.events + SettingsImuWitmotionEvent.Message(
                                message = Text.ResText(R.string.device_selrivel_device_settings_imu_plan_c_failure_post_request)
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * The input is trimmed before it is stored, and kFilterError is reset so an earlier validation
     * error does not stay visible while the user types.
     */
    fun changeKFilter(kFilter: String) {
        _uiState.update {
            it.copy(
                kFilterValue = kFilter.trim(),
                kFilterError = Text.PlainText(value = "")
            )
        }
    }

    fun changeBand(band: WitmotionBand) {
        _uiState.update {
            it.copy(band = band)
        }
    }

    fun changeFrequency(frequency: WitmotionFrequency) {
        _uiState.update {
            it.copy(frequency = frequency)
        }
    }

    /**
     * Despite its name, this edits the accelerometer filter field, in the same way changeKFilter
     * edits the k filter field.
     */
    fun changeRoll(accelerometer: String) {
        _uiState.update {
            it.copy(
                accelerometerFilterValue = accelerometer.trim(),
                accelerometerFilterError = Text.PlainText(value = "")
            )
        }
    }

    /**
     * Both fields are checked on every call, even when the first one fails, so each can show its
     * own error at the same time. A field passes only if it is non-blank and an integer in
     * 1..10000 inclusive. For example, "   " gets the empty-field error, while "abc", "0" and
     * "10001" get the invalid-value error. A passing field keeps whatever error it already had.
     * Returns true only when both fields pass.
     */
    fun checkFields() : Boolean {
        var isValid = false
        var isKFilterValid = false

        val kFilterValue = uiState.value.kFilterValue.trim()
        if (kFilterValue.isEmpty()) {
            _uiState.update {
                it.copy(
                    kFilterError = Text.ResText(R.string.device_selrivel_device_settings_imu_plan_c_empty_field)
                )
            }
        } else if (kFilterValue.toIntOrNull() != null) {
            val kFilterValueInt = kFilterValue.toInt()
            val bounds = 1..10000
            if (kFilterValueInt in bounds) {
                isKFilterValid = true
            } else {
                _uiState.update {
                    it.copy(
                        kFilterError = Text.ResText(R.string.device_selrivel_device_settings_imu_plan_c_invalid_value)
                    )
                }
            }
        } else {
            _uiState.update {
                it.copy(
                    kFilterError = Text.ResText(R.string.device_selrivel_device_settings_imu_plan_c_invalid_value)
                )
            }
        }

        val accelerometerFilterValue = uiState.value.accelerometerFilterValue.trim()
        if (accelerometerFilterValue.isEmpty()) {
            _uiState.update {
                it.copy(
                    accelerometerFilterError = Text.ResText(R.string.device_selrivel_device_settings_imu_plan_c_empty_field)
                )
            }
        } else if (accelerometerFilterValue.toIntOrNull() != null) {
            val accelerometerFilterValueInt = accelerometerFilterValue.toInt()
            val bounds = 1..10000
            if (accelerometerFilterValueInt in bounds) {
                // Both fields must be valid
                isValid = isKFilterValid
            } else {
                _uiState.update {
                    it.copy(
                        accelerometerFilterError = Text.ResText(R.string.device_selrivel_device_settings_imu_plan_c_invalid_value)
                    )
                }
            }
        } else {
            _uiState.update {
                it.copy(
                    accelerometerFilterError = Text.ResText(R.string.device_selrivel_device_settings_imu_plan_c_invalid_value)
                )
            }
        }

        return isValid
    }

    fun toggleVisibilityExtraSettings() {
        _uiState.update {
            it.copy(isExtraSettingsVisible = !it.isExtraSettingsVisible)
        }
    }

    fun eventHandled(messageId: Long) {
        _uiState.update {
            // Removes every event whose uniqueId matches messageId; events with other ids stay
            // queued.
            it.copy(events = it.events.filter { event -> event.uniqueId != messageId })
        }
    }

}
