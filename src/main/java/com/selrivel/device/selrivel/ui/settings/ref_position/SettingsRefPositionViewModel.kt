/*
 * Drives the reference-position settings screen by keeping one immutable UI state in a StateFlow.
 * Once the device service is bound, serviceBonded builds a reference-position repository for the
 * device's IP. It then updates that state from three streams: live position, survey state and the
 * saved static positions. Survey actions and fixed-position actions set isLoading, call the
 * repository on viewModelScope, then clear isLoading. After the call they either adjust the mode
 * fields or append a failure message event. The screen drops each event through eventHandled once
 * it has shown it.
 */
package com.selrivel.device.selrivel.ui.settings.ref_position

import android.app.Application
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.viewModelScope
import com.selrivel.core.resources.R
import com.selrivel.core.utils.Text
import com.selrivel.data.model.StaticPosition
import com.selrivel.data.repository.SelrivelDataFactory
import com.selrivel.data.repository.StaticPositionRepository
import com.selrivel.device.selrivel.ui.settings.BaseServiceBinderViewModel
import com.selrivel.selrivel_sdk.data.repository.ReferencePositionRepository
import com.selrivel.selrivel_sdk.data.repository.factory.RepositoryFactory
import com.selrivel.selrivel_sdk.model.ReferencePosition
import com.selrivel.selrivel_sdk.model.RtkMode
import com.selrivel.model.DeviceType
import com.selrivel.model.VersionRest
import com.selrivel.nmea_parser.nmea.model.efr.SurveyStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Shows the hour of day on a 24-hour clock, plus minutes and seconds. Only convertSecondsToTime
 * uses it.
 */
private const val TIME_FORMAT = "HH:mm:ss"

class SettingsRefPositionViewModel(application: Application) :
    BaseServiceBinderViewModel(application) {
    /**
     * Stays null until serviceBonded runs with a deviceController present. Every request method
     * reads it, and a call made while it is null ends its coroutine without sending a request.
     */
    private var referencePositionRepository: ReferencePositionRepository? = null
    private val staticPositionRepository =
        SelrivelDataFactory.create(StaticPositionRepository::class.java, Dispatchers.IO)

    /**
     * Starts with isLoading true, so progress is shown until a position or an RTK mode result
     * clears it.
     */
    private val _uiState = MutableStateFlow(SettingsRefPositionUiStates(isLoading = true))
    val uiState: StateFlow<SettingsRefPositionUiStates> = _uiState.asStateFlow()

    private var requestJob: Job? = null

    /**
     * Creates the repository and starts three collectors. Each collector runs in viewModelScope
     * until the ViewModel is cleared.
     */
    override fun serviceBonded() {
        deviceController?.let { deviceController ->
            referencePositionRepository = RepositoryFactory.create(
                deviceController.deviceIp, DeviceType.BASE, VersionRest.V1_0,
                ReferencePositionRepository::class.java, Dispatchers.IO
            )
        }

        // Runs after the repository is assigned, because getRtkMode reads
        // referencePositionRepository inside its coroutine.
        getRtkMode()

        viewModelScope.launch {
            deviceController?.positionFlow?.collect {
                // Emissions without a fix are dropped. The last shown position stays on screen,
                // and isLoading is not cleared by this collector until a real position arrives.
                if (!it.hasPosition()) {
                    return@collect
                }

                _uiState.update { state ->
                    state.copy(
                        isLoading = false, referencePosition = it.position
                    )
                }
            }
        }

        viewModelScope.launch {
            deviceController?.surveyStateFlow?.collect {
                val surveyStatus = it.surveyStatus
                // Sets the status text, icon and progress visibility in one update. Time and
                // accuracy are then written in a second update.
                resolveSurveyStatus(surveyStatus)

                _uiState.update { state ->
                    state.copy(
                        surveyTime = convertSecondsToTime(it.observationTime.toInt()),
                        surveyAccuracy = convertToDistance(it.actuallyAccuracy)
                    )
                }
            }
        }

        viewModelScope.launch {
            staticPositionRepository.getStaticPositionListStream().collect {
                // The list is replaced whole on every emission. deleteStaticPosition changes no
                // state itself, so the shown list changes only through this stream.
                _uiState.update { state -> state.copy(staticPositionList = it) }
            }
        }
    }

    /**
     * Only RtkMode.FIXED sets isFixedMode to true; any other mode value sets it to false.
     */
    private fun getRtkMode() {
        _uiState.update { it.copy(isLoading = true) }
        viewModelScope.launch {
            val result = referencePositionRepository?.getRtkMode() ?: return@launch
            if (result.isSuccess) {
                val isReference = result.getOrThrow() == RtkMode.FIXED
                _uiState.update { state ->
                    state.copy(isLoading = false, isFixedMode = isReference)
                }
            }

            // A failure leaves isFixedMode unchanged and appends a generic fail message. isSuccess
            // and isFailure exclude each other, so only one branch runs.
            if (result.isFailure) {
                _uiState.update { state ->
                    state.copy(
                        isLoading = false,
                        events = state.events + SettingsRefPositionEvent.Message(Text.ResText(R.string.fail)),
                    )
                }
            }
        }
    }

    fun deleteStaticPosition(staticPosition: StaticPosition) {
        viewModelScope.launch {
            staticPositionRepository.deleteStaticPosition(staticPosition)
        }
    }

    /**
     * On success the screen leaves fixed mode. The survey fields go back to the ellipsis
     * placeholder until surveyStateFlow emits fresh values.
     */
    fun startSurvey() {
        _uiState.update { it.copy(isLoading = true) }
        viewModelScope.launch {
            val result = referencePositionRepository?.startSurvey() ?: return@launch
            if (result.isSuccess) {
                _uiState.update { state ->
                    val ellipsis = Text.ResText(R.string.ellipsis)
                    state.copy(
                        isLoading = false,
                        isFixedMode = false,
                        surveyStatus = ellipsis,
                        surveyTime = ellipsis,
                        surveyAccuracy = ellipsis
                    )
                }
            }

            if (result.isFailure) {
                _uiState.update { state ->
                    state.copy(
                        isLoading = false,
                        events = state.events + SettingsRefPositionEvent.Message(Text.ResText(R.string.fail)),
                    )
                }
            }
        }
    }

    /**
     * Handles state exactly like startSurvey; only the repository call differs.
     */
    fun restartSurvey() {
        _uiState.update { it.copy(isLoading = true) }
        viewModelScope.launch {
            val result = referencePositionRepository?.restartSurvey() ?: return@launch
            if (result.isSuccess) {
                _uiState.update { state ->
                    val ellipsis = Text.ResText(R.string.ellipsis)
                    state.copy(
                        isLoading = false,
                        isFixedMode = false,
                        surveyStatus = ellipsis,
                        surveyTime = ellipsis,
                        surveyAccuracy = ellipsis
                    )
                }
            }

            if (result.isFailure) {
                _uiState.update { state ->
                    state.copy(
                        isLoading = false,
                        events = state.events + SettingsRefPositionEvent.Message(Text.ResText(R.string.fail)),
                    )
                }
            }
        }
    }

    /**
     * Copies the latitude, longitude and altitude of a saved position into a ReferencePosition and
     * sends it to the device.
     */
    fun setFixedReferencePosition(staticPosition: StaticPosition) {
        _uiState.update { it.copy(isLoading = true) }
        viewModelScope.launch {
            val repository = referencePositionRepository ?: return@launch
            val refPos = ReferencePosition(
                staticPosition.latitude, staticPosition.longitude, staticPosition.altitude
            )
            val result = repository.putReferencePosition(refPos)
            if (result.isSuccess) {
                // referencePosition is cleared on success so the old live value is no longer
                // shown. The next positionFlow emission that has a position fills it again.
                _uiState.update { state ->
                    state.copy(
                        isLoading = false, referencePosition = null, isFixedMode = true
                    )
                }
            }

            if (result.isFailure) {
                _uiState.update { state ->
                    state.copy(
                        isLoading = false,
                        events = state.events + SettingsRefPositionEvent.Message(Text.ResText(R.string.fail)),
                    )
                }
            }
        }
    }

    /**
     * Uses a cleared, lenient Calendar, so seconds above 59 roll over into minutes and hours: 3725
     * becomes 01:02:05. Because HH shows the hour of day, 86400 or more wraps around; for example,
     * 90000 gives 01:00:00.
     */
    @VisibleForTesting
    fun convertSecondsToTime(seconds: Int): Text {
        val cal = Calendar.getInstance()
        // clear() drops the current date and time, so only the given seconds count.
        cal.clear()
        cal.set(Calendar.SECOND, seconds)
        val date = cal.time
        val formatter = SimpleDateFormat(TIME_FORMAT, Locale.getDefault()).format(date)
        return Text.PlainText(formatter)
    }

    @VisibleForTesting
    fun convertToDistance(value: Long): Text {
        // Integer division to calculate meters and remaining centimeters
        val totalCentimeters = value / 10
        // Worked example: value 123456 gives totalCentimeters 12345 and meters 12. Centimeters is
        // then (12345 - 12000) / 10 = 34, so the text receives 12 and 34. Integer truncation drops
        // a digit at each division by 10.
        val meters = totalCentimeters / 1000
        val centimeters = (totalCentimeters - meters * 1000) / 10

        // The string resource decides how the two numbers are formatted.
        return Text.ResText(
            com.selrivel.device.selrivel.R.string.device_selrivel_device_settings_reference_distance,
            meters, centimeters
        )
    }

    /**
     * Maps a survey status to three UI fields: the label, the icon, and whether the progress
     * indicator shows.
     */
    @VisibleForTesting
    fun resolveSurveyStatus(status: SurveyStatus) {
        val surveyStatus = when (status) {
            SurveyStatus.SUCCESS -> Text.ResText(R.string.success)
            SurveyStatus.ONGOING -> Text.ResText(R.string.ongoing)
            SurveyStatus.UNKNOWN -> Text.ResText(R.string.unknown)
            SurveyStatus.FAIL -> Text.ResText(R.string.fail)
        }

        // Progress stays visible while the outcome is open (ONGOING or UNKNOWN) and hides once
        // SUCCESS or FAIL is reported.
        val isVisible = when (status) {
            SurveyStatus.SUCCESS, SurveyStatus.FAIL -> false
            SurveyStatus.ONGOING, SurveyStatus.UNKNOWN -> true
        }

        // Only SUCCESS gets the task icon; FAIL, ONGOING and UNKNOWN share the location-off icon.
        val drawableId = when (status) {
            SurveyStatus.SUCCESS -> R.drawable.ic_24_task_alt
            else -> R.drawable.ic_24_location_off
        }

        _uiState.update { state ->
            state.copy(
                surveyStatus = surveyStatus,
                statusIcon = drawableId,
                isSearchProgressShow = isVisible
            )
        }
    }

    fun cancelRequest() {
        requestJob?.cancel()
    }

    /**
     * Removes every queued event whose uniqueId equals messageId; an unknown id leaves the list as
     * it was. update retries if the state changed meanwhile, so a message appended concurrently is
     * not lost.
     */
    fun eventHandled(messageId: Long) {
        _uiState.update { state ->
            state.copy(events = state.events.filterNot { it.uniqueId == messageId })
        }
    }
}
