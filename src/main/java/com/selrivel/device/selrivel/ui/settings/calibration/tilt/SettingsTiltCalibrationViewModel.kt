/*
 * Drives the tilt calibration screen: once the service is bound it builds a TiltRepository for the
 * device, loads its angular offsets and starts polling the calibration state. Step and stop
 * actions send a CalibrationStep to the device. Each successful poll maps the returned
 * TiltCalibrationState to a color, a text and button flags in one state published through uiState.
 * Polling runs while isCalibrationRunning is true; end states clear it, and a full success also
 * reloads the offsets.
 */
package com.selrivel.device.selrivel.ui.settings.calibration.tilt

import kotlin.time.Duration.Companion.milliseconds
import android.app.Application
import androidx.lifecycle.viewModelScope
import com.selrivel.core.utils.Text
import com.selrivel.device.selrivel.R
import com.selrivel.device.selrivel.ui.settings.BaseServiceBinderViewModel
import com.selrivel.selrivel_sdk.data.repository.TiltRepository
import com.selrivel.selrivel_sdk.data.repository.factory.RepositoryFactory
import com.selrivel.selrivel_sdk.model.CalibrationStep
import com.selrivel.selrivel_sdk.model.TiltCalibrationState
import com.selrivel.model.VersionRest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.selrivel.core.ui.R as CoreR

private val REQUEST_DELAY = 500.milliseconds
/**
 * Interval between calibration state polls; the first request is sent only after one full
 * interval.
 */
private val REQUEST_STATUS_DELAY = 1000.milliseconds

internal class SettingsTiltCalibrationViewModel(application: Application) :
    BaseServiceBinderViewModel(application) {

    private val _uiState =
        MutableStateFlow(SettingsTiltCalibrationStates())
    val uiState: StateFlow<SettingsTiltCalibrationStates> = _uiState.asStateFlow()

    /**
     * Stays null until initRepository finds a device controller; every call goes through ?. so
     * actions without a repository do nothing.
     */
    private var tiltRepository: TiltRepository? = null
    /**
     * Shared stop flag for every polling loop; clearing it ends all of them at their next check.
     */
    private var isCalibrationRunning = false
    private var requestJob: Job? = null

    /**
     * The repository must be built first, because both the offsets load and status polling read
     * tiltRepository.
     */
    override fun serviceBonded() {
        initRepository()
        viewModelScope.launch {
            val job = launch {
                getOffsetsAngular()
            }
            job.join()

            val statusJob = launch {
                // Polling starts on bind, so the screen shows whatever state the device already
                // reports; a DISABLED reply stops it again.
                startObserveStatus()
            }
            statusJob.join()
        }
    }

    private fun initRepository() {
        tiltRepository = deviceController?.let { controller ->
            RepositoryFactory.create(
                controller.deviceIp,
                controller.deviceType,
                VersionRest.V1_0,
                TiltRepository::class.java,
                Dispatchers.IO
            )
        }
    }

    /**
     * Sends STEP_1 without waiting for its result and starts polling at once; a failed request is
     * seen only through the states polled afterwards.
     */
    fun startStep1() {
        viewModelScope.launch {
            tiltRepository?.setCalibrationStep(CalibrationStep.STEP_1)
        }
        startObserveStatus()
    }

    /**
     * Same as startStep1 for STEP_2; the UI enables it only after STEP_1_SUCCESS or STEP_2_FAIL.
     */
    fun startStep2() {
        viewModelScope.launch {
            tiltRepository?.setCalibrationStep(CalibrationStep.STEP_2)
        }
        startObserveStatus()
    }

    fun stopCalibration() {
        viewModelScope.launch {
            // Polling is stopped before the request so no new poll is launched after it; with no
            // repository nothing else happens.
            stopObserveStatus()
            val result = tiltRepository?.setCalibrationStep(CalibrationStep.STOP) ?: return@launch
            // Only a successful stop re-enables step 1; on failure the previous state stays.
            result.onSuccess {
                _uiState.update {
                    it.copy(
                        calibrationTextColor = CoreR.color.gray_100,
                        calibrationStatus = Text.ResText(R.string.device_selrivel_device_settings_tilt_calibration_stopped),
                        isButtonStep1Enable = true,
                        isButtonStep2Enable = false,
                    )
                }
            }
        }
    }

    /**
     * Each call launches another loop; all running loops end together once the flag is cleared.
     */
    private fun startObserveStatus() {
        isCalibrationRunning = true
        viewModelScope.launch {
            while (isCalibrationRunning) {
                delay(REQUEST_STATUS_DELAY)
                // Rechecked after the delay so a stop during the wait sends no further request.
                if (isCalibrationRunning) {
                    getCalibrationState()
                }
            }
        }
    }

    /**
     * Launched separately per tick, so a poll does not wait for the previous one; failures leave
     * the state unchanged.
     */
    private fun getCalibrationState() {
        viewModelScope.launch {
            val result = tiltRepository?.getCalibrationState() ?: return@launch
            result.onSuccess { calibrationState ->
                _uiState.update {
                    it.copy(
                        calibrationTextColor = getCalibrationStateColor(calibrationState),
                        calibrationStatus = getCalibrationStateDescription(calibrationState),
                        isButtonStep1Enable = getCalibrationStateStep1Allowed(calibrationState),
                        isButtonStep2Enable = getCalibrationStateStep2Allowed(calibrationState),
                    )
                }
                // These states end polling, while in-progress states keep it running. Example:
                // STEP_1_SUCCESS gives green text, step 1 off and step 2 on, so isButtonStopEnable
                // is true.
                when (calibrationState) {
                    TiltCalibrationState.DISABLED, TiltCalibrationState.STEP_1_SUCCESS, TiltCalibrationState.STEP_1_FAIL, TiltCalibrationState.STEP_2_FAIL -> stopObserveStatus()
                    // Full success also refetches the offsets shown on screen.
                    TiltCalibrationState.CALIBRATION_SUCCESS -> stopObserveStatus(true)

                    else -> {}
                }
            }
        }
    }

    private fun stopObserveStatus(isSuccess: Boolean = false) {
        isCalibrationRunning = false
        if (isSuccess) getOffsetsAngular()
    }

    private fun getOffsetsAngular() {
        // isLoading is set before the request and cleared on every path: no repository, success
        // and failure.
        _uiState.update {
            it.copy(isLoading = true)
        }
        viewModelScope.launch {
            val result = tiltRepository?.getDeviceAngularOffset() ?: run {
                _uiState.update { it.copy(isLoading = false) }
                return@launch
            }
            result.onSuccess { offset ->
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        offsetRollValue = offset.roll.toString(),
                        offsetPitchValue = offset.pitch.toString(),
                        offsetYawValue = offset.yaw.toString()
                    )
                }
            }
            if (result.isFailure) {
                _uiState.update {
                    it.copy(isLoading = false)
                }
            }
        }
    }

    /***
     * @return color resource
     */
    private fun getCalibrationStateColor(state: TiltCalibrationState) = when (state) {
        // These when expressions have no else, so a new TiltCalibrationState value fails to
        // compile until each mapper handles it.
        TiltCalibrationState.DISABLED -> CoreR.color.gray_100
        TiltCalibrationState.STEP_1_IN_PROGRESS -> CoreR.color.yellow
        TiltCalibrationState.STEP_1_SUCCESS -> CoreR.color.green
        TiltCalibrationState.STEP_1_FAIL -> CoreR.color.red
        TiltCalibrationState.STEP_2_IN_PROGRESS -> CoreR.color.yellow
        TiltCalibrationState.STEP_2_FAIL -> CoreR.color.red
        TiltCalibrationState.CALIBRATION_SUCCESS -> CoreR.color.green
    }

    private fun getCalibrationStateStep1Allowed(state: TiltCalibrationState) = when (state) {
        // Step 1 can start from idle, after its own failure, or after a completed calibration.
        TiltCalibrationState.DISABLED, TiltCalibrationState.STEP_1_FAIL, TiltCalibrationState.CALIBRATION_SUCCESS -> true
        TiltCalibrationState.STEP_1_IN_PROGRESS -> false
        TiltCalibrationState.STEP_1_SUCCESS -> false
        TiltCalibrationState.STEP_2_IN_PROGRESS -> false
        TiltCalibrationState.STEP_2_FAIL -> false
    }

    private fun getCalibrationStateStep2Allowed(state: TiltCalibrationState) = when (state) {
        TiltCalibrationState.DISABLED -> false
        TiltCalibrationState.STEP_1_IN_PROGRESS -> false
        // Step 2 follows a step 1 success or retries after a step 2 failure; it is never on
        // together with step 1.
        TiltCalibrationState.STEP_1_SUCCESS -> true
        TiltCalibrationState.STEP_1_FAIL -> false
        TiltCalibrationState.STEP_2_IN_PROGRESS -> false
        TiltCalibrationState.STEP_2_FAIL -> true
        TiltCalibrationState.CALIBRATION_SUCCESS -> false
    }

    /***
     * @return text backed by a string resource
     */
    private fun getCalibrationStateDescription(state: TiltCalibrationState): Text = when (state) {
        TiltCalibrationState.DISABLED -> Text.ResText(R.string.device_selrivel_device_settings_tilt_calibration_disabled)
        TiltCalibrationState.STEP_1_IN_PROGRESS -> Text.ResText(R.string.device_selrivel_device_settings_tilt_calibration_step_1_progress)
        TiltCalibrationState.STEP_1_SUCCESS -> Text.ResText(R.string.device_selrivel_device_settings_tilt_calibration_step_1_success)
        TiltCalibrationState.STEP_1_FAIL -> Text.ResText(R.string.device_selrivel_device_settings_tilt_calibration_step_1_fail)
        TiltCalibrationState.STEP_2_IN_PROGRESS -> Text.ResText(R.string.device_selrivel_device_settings_tilt_calibration_step_2_progress)
        TiltCalibrationState.STEP_2_FAIL -> Text.ResText(R.string.device_selrivel_device_settings_tilt_calibration_step_2_fail)
        TiltCalibrationState.CALIBRATION_SUCCESS -> Text.ResText(R.string.device_selrivel_device_settings_tilt_calibration_success)
    }

    fun cancelRequest() {
        requestJob?.cancel()
    }

    /**
     * Removes every event whose uniqueId matches; an unknown id leaves the list unchanged.
     */
    fun eventHandled(messageId: Long) {
        _uiState.update { currentUiState ->
            val messages = currentUiState.events.filterNot { it.uniqueId == messageId }
            currentUiState.copy(events = messages)
        }
    }
}
