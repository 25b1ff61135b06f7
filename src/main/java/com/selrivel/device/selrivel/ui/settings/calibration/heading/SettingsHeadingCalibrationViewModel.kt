/*
 * Drives a heading calibration screen: once serviceBonded reports the service connection, it
 * builds a calibration repository for the connected device and starts mirroring the device's speed
 * into the UI state. The screen then calls startCalibration and checkCalibrationStatus, which send
 * requests through that repository and turn failures into one-shot message events appended to the
 * state. If serviceBonded has not produced a repository, both calls skip their request, and
 * startCalibration only clears the loading flag. The screen removes consumed events by id through
 * eventHandled, and cancelRequest reaches only the most recent status request.
 */
package com.selrivel.device.selrivel.ui.settings.calibration.heading

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.selrivel.core.utils.Text
import com.selrivel.device.selrivel.ui.settings.BaseServiceBinderViewModel
import com.selrivel.selrivel_sdk.data.repository.HeadingCalibrationRepository
import com.selrivel.selrivel_sdk.data.repository.factory.RepositoryFactory
import com.selrivel.selrivel_sdk.model.HeadingCalibration
import com.selrivel.selrivel_sdk.model.HeadingCalibrationCommand
import com.selrivel.selrivel_sdk.model.HeadingCalibrationError
import com.selrivel.selrivel_sdk.model.HeadingCalibrationState
import com.selrivel.model.VersionRest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SettingsHeadingCalibrationViewModel(
    application: Application
) : BaseServiceBinderViewModel(application) {

    private val _uiState = MutableStateFlow(SettingsHeadingCalibrationStates())
    val uiState: StateFlow<SettingsHeadingCalibrationStates> = _uiState.asStateFlow()

    private var calibrationRepository: HeadingCalibrationRepository? = null
    private var requestJob: Job? = null

    /**
     * Both steps read deviceController; if it is null, the repository stays null and no speed is
     * collected.
     */
    override fun serviceBonded() {
        initRepository()
        observePosition()
    }

    private fun initRepository() {
        // When there is no device controller this stays null, so the calibration calls below do no
        // request at all.
        calibrationRepository = deviceController?.let {
            RepositoryFactory.create(
                it.deviceIp,
                it.deviceType,
                VersionRest.V1_0,
                HeadingCalibrationRepository::class.java,
                Dispatchers.IO
            )
        }
    }

    private fun observePosition() {
        viewModelScope.launch {
            deviceController?.positionFlow?.collect {
                // Positions without a speed show 0.0, and the value is rounded to one decimal, so
                // 3.46 appears as "3.5" (the default locale picks the decimal separator).
                val speed = if (it.hasSpeed()) it.speed else 0.0
                _uiState.update { state ->
                    state.copy(
                        speed = "%.1f".format(speed)
                    )
                }
            }
        }
    }

    fun startCalibration() {
        // The flag is set before the request is launched and cleared again when no repository
        // exists.
        _uiState.update { it.copy(isLoading = true) }
        viewModelScope.launch {
            calibrationRepository?.let {
                val response = it.setHeadingCalibration(HeadingCalibrationCommand.START)
                // Loading is cleared whether or not the request succeeded; a success posts no
                // event.
                _uiState.update { state -> state.copy(isLoading = false) }
                if(response.isSuccess) {
                    val data = response.getOrNull()
                } else {
                    _uiState.update { state ->
                        state.copy(events = state.events + SettingsHeadingCalibrationEvent.Message(Text.PlainText("Heading calibration could not be started")))
                    }
                }
            } ?: _uiState.update { it.copy(isLoading = false) }
        }
    }

    fun checkCalibrationStatus() {
        // Each call overwrites requestJob, so cancelRequest cancels only the latest check and
        // earlier ones keep running.
        requestJob = viewModelScope.launch {
            calibrationRepository?.let {
                val response = it.getHeadingCalibrationState()
                // Failed responses and null data are dropped without any event.
                if(response.isSuccess) {
                    val data = response.getOrNull()
                    data?.let { result ->
                        handleState(result)
                    }
                }
            }
        }
    }

    private fun handleState(state: HeadingCalibration) {
        // Only FAILED produces a visible event; every other state leaves the UI unchanged.
        when(state.state) {
            HeadingCalibrationState.FAILED -> {
                failedReason(state.error)
            }
            else -> {}
        }
    }

    private fun failedReason(error: HeadingCalibrationError) {
        // Each listed error maps to a reason text; any other value returns early without posting
        // an event.
        val reason = when(error) {
            HeadingCalibrationError.MANUAL_ABORT -> "aborted"
            HeadingCalibrationError.SPEED_LOW -> "speed too low"
            HeadingCalibrationError.SPEED_HIGH -> "speed too high"
            HeadingCalibrationError.REFERENCE_HIGH_DEVIATION -> "reference heading deviates too much"
            HeadingCalibrationError.CALIBRATED_HIGH_DEVIATION -> "calibrated heading deviates too much"
            HeadingCalibrationError.OTHER -> "other error"
            else -> return
        }
        _uiState.update {
            it.copy(events = it.events + SettingsHeadingCalibrationEvent.Message(Text.PlainText("Heading calibration failed: $reason")))
        }
    }
    fun cancelRequest() {
        requestJob?.cancel()
    }

    fun eventHandled(messageId: Long) {
        // Events are matched by uniqueId, so an unknown id leaves the list unchanged and all
        // events sharing the id are removed.
        _uiState.update { state ->
            state.copy(
                events = state.events.filterNot { it.uniqueId == messageId }
            )
        }
    }
}
