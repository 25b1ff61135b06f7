/*
 * Loads, edits, validates and saves three IMU filter values (pitch, roll, yaw) for a device, and
 * shows the device's accelerometer and gyroscope calibration quality. Once the service is bound,
 * serviceBonded builds a repository from the controller's device IP and calls getImuConfig, which
 * reads the filter values, waits, then reads the quality levels. The UI edits fields through the
 * change functions, and setImuConfig sends them only after checkFields accepts all three. Every
 * result is written into one StateFlow, and events such as messages and dialog dismissal stay in
 * its list until eventHandled removes them by uniqueId.
 */
package com.selrivel.device.selrivel.ui.settings.imu_selrivel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.selrivel.core.utils.Text
import com.selrivel.device.selrivel.R
import com.selrivel.device.selrivel.ui.settings.BaseServiceBinderViewModel
import com.selrivel.selrivel_sdk.data.repository.ImuSelrivelRepository
import com.selrivel.selrivel_sdk.data.repository.factory.RepositoryFactory
import com.selrivel.selrivel_sdk.model.CalibrationQuality
import com.selrivel.selrivel_sdk.model.ImuSelrivelConfig
import com.selrivel.model.DeviceType
import com.selrivel.model.VersionRest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SettingsImuSelrivelViewModel(application: Application) :
    BaseServiceBinderViewModel(application = application) {
    /**
     * The single source of UI state; every change goes through update with copy, so each write
     * replaces the whole state value at once.
     */
    private val _uiState = MutableStateFlow(SettingsImuSelrivelUiState())
    val uiState: StateFlow<SettingsImuSelrivelUiState> = _uiState.asStateFlow()
    /**
     * Stays null until serviceBonded finds a deviceController, and every repository call is
     * skipped through ?.let while it is null.
     */
    private var repository: ImuSelrivelRepository? = null
    /**
     * If deviceController is null, the repository is not built or replaced, yet getImuConfig still
     * runs; with no repository it changes nothing.
     */
    override fun serviceBonded() {
        deviceController?.let {
            // Device type and REST version are fixed here, so this screen always talks to the V1_0
            // POWERSTEER API at the controller's IP, doing its I/O on Dispatchers.IO.
            repository = RepositoryFactory.create(
                deviceIp = it.deviceIp,
                deviceType = DeviceType.POWERSTEER,
                versionRest = VersionRest.V1_0,
                modelClass = ImuSelrivelRepository::class.java,
                ioDispatcher = Dispatchers.IO
            )
        }
        getImuConfig()
    }

    /**
     * Both reads run one after another in a single coroutine, and each reports its own failure. If
     * both fail, two Message events with the same text are queued.
     */
    private fun getImuConfig() {
        viewModelScope.launch {
            repository?.let {
                it.getImuConfig()
                    .onSuccess { response ->
                        _uiState.update { state ->
                            state.copy(
                                pitchValue = response.filterPitch.toString(),
                                rollValue = response.filterRoll.toString(),
                                yawValue = response.filterYaw.toString()
                            )
                        }
                    }
                    .onFailure {
                        // A failed read leaves the pitch, roll and yaw text unchanged, so fields
                        // keep whatever the user had or the defaults.
                        _uiState.update { state ->
                            state.copy(
                                events = state.events.plus(
                                    SettingsImuSelrivelEvent.Message(
                                        message = Text.ResText(R.string.device_selrivel_device_settings_imu_plan_a_failure_get_request)
                                    )
                                )
                            )
                        }
                    }
            }
            // Suspends for 500 ms after the config read finishes, whether it succeeded or failed,
            // before the quality request is sent.
            delay(500)
            // The repository is looked up again after the delay rather than reused from the first
            // block.
            repository?.let {
                it.getImuQuality()
                    .onSuccess { response ->
                        _uiState.update { state ->
                            state.copy(
                                accelerometerStatus = getQualityDescription(response.accelerometerQuality),
                                gyroscopeStatus = getQualityDescription(response.gyroscopeQuality)
                            )
                        }
                    }
                    .onFailure {
                        _uiState.update { state ->
                            state.copy(
                                events = state.events.plus(
                                    SettingsImuSelrivelEvent.Message(
                                        message = Text.ResText(R.string.device_selrivel_device_settings_imu_plan_a_failure_get_request)
                                    )
                                )
                            )
                        }
                    }
            }
        }
    }

    /**
     * Does nothing when checkFields returns false; the error texts that checkFields wrote into
     * state stay there for the UI.
     */
    fun setImuConfig() {
        if (checkFields()) {
            viewModelScope.launch {
                repository?.let {
                    // The request is built from the current state strings, which checkFields has
                    // just confirmed parse as floats within range.
                    val request = ImuSelrivelConfig(
                        filterPitch = _uiState.value.pitchValue.toFloat(),
                        filterRoll = _uiState.value.rollValue.toFloat(),
                        filterYaw = _uiState.value.yawValue.toFloat()
                    )
                    // On success a DismissDialog event is queued; on failure a post-failure
                    // message is queued and the dialog stays open.
                    it.setImuConfig(config = request)
                        .onSuccess {
                            _uiState.update { state ->
                                state.copy(
                                    events = state.events.plus(
                                        SettingsImuSelrivelEvent.DismissDialog
                                    )
                                )
                            }
                        }
                        .onFailure {
                            _uiState.update { state ->
                                state.copy(
                                    events = state.events.plus(
                                        SettingsImuSelrivelEvent.Message(
                                            message = Text.ResText(R.string.device_selrivel_device_settings_imu_plan_a_failure_post_request)
                                        )
                                    )
                                )
                            }
                        }
                }
            }
        }
    }

    /**
     * The input is trimmed before it is stored, and the field's error is cleared, so a validation
     * message lasts only until the next edit of that field.
     */
    fun changePitch(pitch: String) {
        _uiState.update {
            it.copy(
                pitchValue = pitch.trim(),
                pitchError = Text.PlainText("")
            )
        }
    }

    /**
     * Works the same way as changePitch, for the roll field.
     */
    fun changeRoll(roll: String) {
        _uiState.update {
            it.copy(
                rollValue = roll.trim(),
                rollError = Text.PlainText("")
            )
        }
    }

    /**
     * Works the same way as changePitch, for the yaw field.
     */
    fun changeYaw(yaw: String) {
        _uiState.update {
            it.copy(
                yawValue = yaw.trim(),
                yawError = Text.PlainText("")
            )
        }
    }

    // Each filter value must be a number between 0.01 and 1
    fun checkFields(): Boolean {
        // All three fields are always checked, with no early return, so one call can flag every
        // bad field. For example, pitch "", roll "0.5" and yaw "abc" give an empty-field error on
        // pitch, no new error on roll and an invalid-value error on yaw, and the call returns
        // false.
        var isOk = true
        // A field that passes has its error left as it is, not cleared; only the change functions
        // clear errors.
        val pitchStr = uiState.value.pitchValue.trim()
        if (pitchStr.isEmpty()) {
            _uiState.update {
                it.copy(
                    pitchError = Text.ResText(
                        resId = R.string.device_selrivel_device_settings_imu_plan_a_empty_field
                    )
                )
            }
            isOk = false
        } else if (pitchStr.toFloatOrNull() != null) {
            val pitchFloat = pitchStr.toFloat()
            // The bounds are inclusive. For example, "0.01" and "1" pass, while "0.009" and "1.5"
            // get the invalid-value error. The check runs after toFloatOrNull, so "1e-2" also
            // parses to 0.01 and passes.
            if (pitchFloat < 0.01f || pitchFloat > 1f) {
                _uiState.update {
                    it.copy(
                        pitchError = Text.ResText(
                            resId = R.string.device_selrivel_device_settings_imu_plan_a_invalid_value
                        )
                    )
                }
                isOk = false
            }
        } else {
            // Text that is not blank but does not parse as a float gets the same invalid-value
            // message as an out-of-range number.
            _uiState.update {
                it.copy(
                    pitchError = Text.ResText(
                        resId = R.string.device_selrivel_device_settings_imu_plan_a_invalid_value
                    )
                )
            }
            isOk = false
        }

        // Roll is validated by the same three branches as pitch.
        val rollStr = uiState.value.rollValue.trim()
        if (rollStr.isEmpty()) {
            _uiState.update {
                it.copy(
                    rollError = Text.ResText(
                        resId = R.string.device_selrivel_device_settings_imu_plan_a_empty_field
                    )
                )
            }
            isOk = false
        } else if (rollStr.toFloatOrNull() != null) {
            val rollFloat = rollStr.toFloat()
            if (rollFloat < 0.01f || rollFloat > 1f) {
                _uiState.update {
                    it.copy(
                        rollError = Text.ResText(
                            resId = R.string.device_selrivel_device_settings_imu_plan_a_invalid_value
                        )
                    )
                }
                isOk = false
            }
        } else {
            _uiState.update {
                it.copy(
                    rollError = Text.ResText(
                        resId = R.string.device_selrivel_device_settings_imu_plan_a_invalid_value
                    )
                )
            }
            isOk = false
        }

        // Yaw is validated by the same three branches as pitch.
        val yawStr = uiState.value.yawValue.trim()
        if (yawStr.isEmpty()) {
            _uiState.update {
                it.copy(
                    yawError = Text.ResText(
                        resId = R.string.device_selrivel_device_settings_imu_plan_a_empty_field
                    )
                )
            }
            isOk = false
        } else if (yawStr.toFloatOrNull() != null) {
            val yawFloat = yawStr.toFloat()
            if (yawFloat < 0.01f || yawFloat > 1f) {
                _uiState.update {
                    it.copy(
                        yawError = Text.ResText(
                            resId = R.string.device_selrivel_device_settings_imu_plan_a_invalid_value
                        )
                    )
                }
                isOk = false
            }
        } else {
            _uiState.update {
                it.copy(
                    yawError = Text.ResText(
                        resId = R.string.device_selrivel_device_settings_imu_plan_a_invalid_value
                    )
                )
            }
            isOk = false
        }
        return isOk
    }

    /**
     * Removes every event whose uniqueId matches; an unknown id leaves the list as it was.
     */
    fun eventHandled(messageId: Long) {
        _uiState.update { state ->
            state.copy(events = state.events.filter {
                it.uniqueId != messageId
            })
        }
    }

    /**
     * The when is an expression, so it must cover every CalibrationQuality; adding a level to the
     * enum will not compile until a string is mapped here.
     */
    private fun getQualityDescription(calibrationQuality: CalibrationQuality): Text {
        return when (calibrationQuality) {
            CalibrationQuality.NONE -> {
                Text.ResText(
                    resId = R.string.device_selrivel_device_settings_imu_plan_a_quality_none
                )
            }

            CalibrationQuality.BAD -> {
                Text.ResText(
                    resId = R.string.device_selrivel_device_settings_imu_plan_a_quality_bad
                )
            }

            CalibrationQuality.GOOD -> {
                Text.ResText(
                    resId = R.string.device_selrivel_device_settings_imu_plan_a_quality_good
                )
            }

            CalibrationQuality.BEST -> {
                Text.ResText(
                    resId = R.string.device_selrivel_device_settings_imu_plan_a_quality_best
                )
            }
        }
    }
}
