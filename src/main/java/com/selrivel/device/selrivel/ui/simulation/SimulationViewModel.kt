/*
 * Drives a simulation settings screen by sending the user's edits to a simulation repository and
 * folding each reply into one immutable state held in a StateFlow. Once the service is bound, a
 * repository is built from the device controller and the current status is loaded. Every action
 * then follows the same path: it optionally validates the typed text, raises isLoading, launches a
 * coroutine, and on success copies the returned values into the state. On failure it appends a
 * message event instead, which stays queued until the UI acknowledges it through eventHandled.
 */
package com.selrivel.device.selrivel.ui.simulation

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.selrivel.core.resources.R
import com.selrivel.core.utils.Text
import com.selrivel.device.selrivel.ui.settings.BaseServiceBinderViewModel
import com.selrivel.selrivel_sdk.data.repository.SimulationRepository
import com.selrivel.selrivel_sdk.data.repository.factory.RepositoryFactory
import com.selrivel.selrivel_sdk.model.ActivationState
import com.selrivel.selrivel_sdk.model.Point
import com.selrivel.model.VersionRest
import java.util.regex.Matcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SimulationViewModel(application: Application) :
    BaseServiceBinderViewModel(application) {

    /**
     * Stays null until initRepository runs, and also when no device controller exists; every
     * request returns early in that case.
     */
    private var simulationRepository: SimulationRepository? = null

    /**
     * Starts in the loading state so the screen waits for the first status reply. Every change
     * goes through update with copy, so all fields not named in a copy keep their previous values.
     */
    private val _uiState = MutableStateFlow(SimulationUiStates(isLoading = true))
    val uiState: StateFlow<SimulationUiStates> = _uiState.asStateFlow()

    /**
     * Each request overwrites this field, so cancelRequest can only reach the most recently
     * launched job.
     */
    private var requestJob: Job? = null

    /**
     * The repository must exist before the status is requested, because getSimulationStatus reads
     * simulationRepository when its coroutine runs.
     */
    override fun serviceBonded() {
        initRepository()
        viewModelScope.launch {
            getSimulationStatus()
        }
    }

    private fun initRepository() {
        // run gives access to deviceIp and deviceType on the controller; a null controller yields
        // a null repository rather than an exception.
        simulationRepository = deviceController?.run {
            RepositoryFactory.create(
                deviceIp,
                deviceType,
                VersionRest.V1_0,
                SimulationRepository::class.java,
                Dispatchers.IO
            )
        }
    }

    /**
     * Loads the full status and fills both the read-only "current" display fields and the editable
     * input fields with the same values, so every input starts out showing what the device
     * reports.
     */
    private fun getSimulationStatus() {
        _uiState.update { it.copy(isLoading = true) }
        requestJob = viewModelScope.launch {
            // With no repository the coroutine ends here, and isLoading keeps the true value set
            // just above.
            val result = simulationRepository?.getStatus() ?: return@launch
            if (result.isSuccess) {
                result.getOrThrow().let { status ->
                    _uiState.update {
                        // Any state other than DISABLE counts as running, and the toggle button's
                        // label and action are derived from that same test.
                        it.copy(
                            isLoading = false,
                            isSimulationRunning = status.state != ActivationState.DISABLE,
                            currentSpeed = Text.ResText(
                                R.string.dimension_kmph_value,
                                status.speed.toString()
                            ),
                            speed = status.speed.toString(),
                            currentWheelsRatio = Text.PlainText(status.wheelRation.toString()),
                            wheelRatio = status.wheelRation.toString(),
                            currentDefaultPosition = "${status.defaultLatitude}, ${status.defaultLongitude}",
                            position = "${status.defaultLatitude}, ${status.defaultLongitude}",
                            driveDistance = status.driveDistance.toString(),
                            currentDriveDistance = Text.PlainText(status.driveDistance.toString()),
                            isUTurnEnable = status.isUTurnEnabled == ActivationState.ENABLE,
                            btnSimToggleText = if (status.state != ActivationState.DISABLE)
                                "Stop\nsimulation"
                            else
                                "Start\nsimulation",
                            btnSimToggleAction = { toggleSimulation() }
                        )
                    }
                }
            }
            // A Result is either a success or a failure, so exactly one of these two branches runs
            // for each reply.
            if (result.exceptionOrNull() != null) {
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        events = it.events.plus(
                            SimulationEvent.Message(
                                Text.PlainText("Something went wrong")
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * Chooses start or stop from the last known isSimulationRunning, then trusts the
     * ActivationState the device returns rather than assuming the toggle took effect.
     */
    fun toggleSimulation() {
        _uiState.update { it.copy(isLoading = true) }
        requestJob = viewModelScope.launch {
            // Both calls are safe-called, so the elvis operator below covers a missing repository
            // for either branch.
            val result = if (!uiState.value.isSimulationRunning) {
                simulationRepository?.startSimulation()
            } else {
                simulationRepository?.stopSimulation()
            } ?: return@launch

            if (result.isSuccess) {
                result.getOrThrow().let { status ->
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            isSimulationRunning = status != ActivationState.DISABLE,
                            btnSimToggleText = if (status != ActivationState.DISABLE)
                                "Stop\nsimulation"
                            else
                                "Start\nsimulation"
                        )
                    }
                }
            }

            if (result.exceptionOrNull() != null) {
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        events = it.events.plus(
                            SimulationEvent.Message(
                                Text.PlainText("Something went wrong")
                            )
                        )
                    )
                }
            }
        }
    }


    /**
     * Nothing is sent unless isValidSpeed accepts the typed text, and that check writes its own
     * error message into the state.
     */
    fun setSpeed() {
        if (isValidSpeed()) {
            _uiState.update { it.copy(isLoading = true) }

            requestJob = viewModelScope.launch {
                // The 0.0 fallback is not reached for validated input, since isValidSpeed already
                // rejects text that does not parse.
                val result = simulationRepository?.setSpeed(
                    uiState.value.speed.toDoubleOrNull() ?: 0.0
                ) ?: return@launch

                if (result.isSuccess) {
                    // The speed echoed by the device replaces the typed text, so the input shows
                    // the value the device actually applied.
                    result.getOrThrow().let { speed ->
                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                speed = speed.toString(),
                                currentSpeed = Text.ResText(
                                    R.string.dimension_kmph_value,
                                    speed.toString()
                                ),
                                events = it.events.plus(
                                    SimulationEvent.Message(
                                        Text.PlainText("The speed has been set")
                                    )
                                )
                            )
                        }
                    }
                }

                if (result.exceptionOrNull() != null) {
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            events = it.events.plus(
                                SimulationEvent.Message(
                                    Text.PlainText("Something went wrong")
                                )
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Only checks that the text parses as a number; for example, "1.5" is sent, while "abc" sets
     * wheelRatioError and returns without raising isLoading.
     */
    fun setWheelRatio() {
        if (uiState.value.wheelRatio.toDoubleOrNull() == null) {
            _uiState.update {
                it.copy(
                    wheelRatioError = Text.PlainText("Please enter a valid wheel ratio")
                )
            }
            return
        }
        _uiState.update { it.copy(isLoading = true) }

        requestJob = viewModelScope.launch {
            // Text that does not parse is rejected above, so 0.0 is only a fallback.
            val result = simulationRepository?.setWheelRatio(
                uiState.value.wheelRatio.toDoubleOrNull() ?: 0.0
            ) ?: return@launch

            if (result.isSuccess) {
                result.getOrThrow().let { wheelRatio ->
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            wheelRatio = wheelRatio.toString(),
                            currentWheelsRatio = Text.PlainText(wheelRatio.toString()),
                            events = it.events.plus(
                                SimulationEvent.Message(
                                    Text.PlainText("The wheel ratio has been set")
                                )
                            )
                        )
                    }
                }
            }

            if (result.exceptionOrNull() != null) {
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        events = it.events.plus(
                            SimulationEvent.Message(
                                Text.PlainText("Something went wrong")
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * The reset reply carries no new ratio, so the ratio fields stay as they were until the status
     * is loaded again.
     */
    fun resetWheelRatio() {
        _uiState.update { it.copy(isLoading = true) }

        requestJob = viewModelScope.launch {
            val result = simulationRepository?.resetWheelRatio() ?: return@launch

            if (result.isSuccess) {
                // The value is only read to finish the success path; nothing from it is stored.
                result.getOrThrow()
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        events = it.events.plus(
                            SimulationEvent.Message(
                                Text.PlainText("The wheel ratio has been reset")
                            )
                        )
                    )
                }
            }

            if (result.exceptionOrNull() != null) {
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        events = it.events.plus(
                            SimulationEvent.Message(
                                Text.PlainText("Something went wrong")
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * Like resetWheelRatio, this only posts a confirmation; position and currentDefaultPosition
     * are left unchanged.
     */
    fun resetPosition() {
        _uiState.update { it.copy(isLoading = true) }

        requestJob = viewModelScope.launch {
            val result = simulationRepository?.resetPosition() ?: return@launch

            if (result.isSuccess) {
                result.getOrThrow().let {
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            events = it.events.plus(
                                SimulationEvent.Message(
                                    Text.PlainText("The position has been reset")
                                )
                            )
                        )
                    }
                }
            }

            if (result.exceptionOrNull() != null) {
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        events = it.events.plus(
                            SimulationEvent.Message(
                                Text.PlainText("Something went wrong")
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * Unlike the other actions, this one never sets isLoading to true before it launches, although
     * both result branches set it to false.
     */
    fun savePosition() {
        if (isValidCoordinates()) {
            requestJob = viewModelScope.launch {
                // parsePosition runs only after isValidCoordinates has matched the whole text, so
                // its zero fallbacks do not apply to validated input.
                val result = simulationRepository?.setDefaultPosition(
                    parsePosition()
                ) ?: return@launch

                if (result.isSuccess) {
                    result.getOrThrow().let { status ->
                        val position =  "${status.latitude}, ${status.longitude}"
                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                currentDefaultPosition = position,
                                position = position,
                                events = it.events.plus(
                                    SimulationEvent.Message(
                                        Text.PlainText("The position has been set")
                                    )
                                )
                            )
                        }
                    }
                }

                if (result.exceptionOrNull() != null) {
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            events = it.events.plus(
                                SimulationEvent.Message(
                                    Text.PlainText("Something went wrong")
                                )
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * No validation is done here; text that does not parse is sent as 0.0.
     */
    fun saveDriveDistance() {
        _uiState.update { it.copy(isLoading = true) }

        requestJob = viewModelScope.launch {
            val result = simulationRepository?.setDriveDistance(
                uiState.value.driveDistance.toDoubleOrNull() ?: 0.0
            ) ?: return@launch

            if (result.isSuccess) {
                result.getOrThrow().let { driveDistance ->
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            driveDistance = driveDistance.toString(),
                            currentDriveDistance = Text.PlainText(driveDistance.toString()),
                            events = it.events.plus(
                                SimulationEvent.Message(
                                    Text.PlainText("The drive distance has been set")
                                )
                            )
                        )
                    }
                }
            }

            if (result.exceptionOrNull() != null) {
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        events = it.events.plus(
                            SimulationEvent.Message(
                                Text.PlainText("Something went wrong")
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * The requested state selects enableUTurn or disableUTurn, but the switch shows whichever
     * state the device returns.
     */
    fun setUTurnState(enabled: Boolean) {
        _uiState.update { it.copy(isLoading = true) }

        requestJob = viewModelScope.launch {
            val result = if (!enabled) {
                simulationRepository?.disableUTurn()
            } else {
                simulationRepository?.enableUTurn()
            } ?: return@launch

            if (result.isSuccess) {
                result.getOrThrow().also { state ->
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            isUTurnEnable = when (state) {
                                ActivationState.ENABLE -> true
                                ActivationState.DISABLE -> false
                            },
                            events = it.events.plus(
                                SimulationEvent.Message(
                                    Text.PlainText("U-Turn ${state.state.uppercase()}")
                                )
                            )
                        )
                    }
                }
            }

            // A failure here only clears the loading flag; unlike the other actions, no message
            // event is queued.
            if (result.exceptionOrNull() != null) {
                _uiState.update { it.copy(isLoading = false) }
            }
        }
    }

    private fun parsePosition(): Point {
        val latLngPattern = positionPattern.toPattern()
        val matcher: Matcher = latLngPattern.matcher(uiState.value.position)

        var latitude = 0.0
        var longitude = 0.0
        // find takes the first match in the text, and if nothing matches, both coordinates stay
        // 0.0.
        if (matcher.find()) {
            latitude = matcher.group(1)?.replace(',', '.')?.toDoubleOrNull() ?: 0.0
            longitude = matcher.group(2)?.replace(',', '.')?.toDoubleOrNull() ?: 0.0
        }

        return Point(latitude, longitude)
    }

    /**
     * matches requires the whole text to fit the pattern, so "52, 13" is rejected, because each
     * number needs a separator and at least one digit after it.
     */
    private fun isValidCoordinates(): Boolean {
        return when {
            !positionPattern.matches(uiState.value.position) -> {
                _uiState.update {
                    it.copy(
                        positionError = Text.PlainText("Incorrect position")
                    )
                }
                false
            }

            else -> true
        }
    }

    /**
     * Returns false and records speedError when the text is blank or outside 0.3 to 30; for
     * example, "0.2" and "31" fail and "30" passes.
     */
    private fun isValidSpeed(): Boolean {
        return when {
            uiState.value.speed.isBlank() -> {
                _uiState.update {
                    it.copy(
                        speedError = Text.PlainText("Please enter speed before applying")
                    )
                }
                false
            }

            (uiState.value.speed.toFloatOrNull() ?: 0f) < 0.3 || uiState.value.speed.toFloat() > 30.0 -> {
                _uiState.update {
                    it.copy(
                        speedError = Text.PlainText("Must be range from 0.3 to 30 km/h")
                    )
                }
                false
            }

            else -> true
        }
    }

    /**
     * Typing clears the error immediately, and the trimmed text is what isValidSpeed and setSpeed
     * read later.
     */
    fun changeSpeed(speed:String) {
        _uiState.update {
            it.copy(
                speed = speed.trim(),
                speedError = Text.PlainText("")
            )
        }
    }

    fun changeWheelRatio(wheelRatio:String) {
        _uiState.update {
            it.copy(
                wheelRatio = wheelRatio.trim(),
                wheelRatioError = Text.PlainText("")
            )
        }
    }

    /**
     * Position text is stored untrimmed, so leading or trailing spaces make isValidCoordinates
     * reject it.
     */
    fun changePosition(position:String) {
        _uiState.update {
            it.copy(
                position = position,
                positionError = Text.PlainText("")
            )
        }
    }

    fun changeDriveDistance(driveDistance:String) {
        _uiState.update {
            it.copy(
                driveDistance = driveDistance,
                driveDistanceError = Text.PlainText("")
            )
        }
    }

    /**
     * Cancels only the latest job, and clears isLoading itself because a cancelled coroutine never
     * reaches its own update.
     */
    fun cancelRequest() {
        requestJob?.cancel()
        _uiState.update { it.copy(isLoading = false) }
    }

    /**
     * The UI calls this after showing a message; filterNot removes every event carrying that
     * uniqueId and keeps all the others queued.
     */
    fun eventHandled(messageId: Long) {
        _uiState.update {
            it.copy(events = it.events.filterNot { event -> event.uniqueId == messageId })
        }
    }

    companion object {
        // "latitude, longitude"; each number may use '.' or ',' as decimal separator
        private val positionPattern =
            Regex("(-?[0-9]*[.,][0-9]+)[.,] (-?[0-9]*[.,][0-9]+)")
    }
}
