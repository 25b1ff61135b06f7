/*
 * Backs a settings screen for editing eleven fuzzy-steering parameters, kept as text in one
 * StateFlow of SettingsSteeringAdjustmentUiState. When serviceBonded runs, a repository is built
 * for the device address, and the current values are fetched and copied into the state. User edits
 * then arrive through the change functions, which trim the input and replace that field's error.
 * Saving first validates every field, then parses each one to Double and posts them. Outcomes are
 * appended to the state's event list, and the screen removes them again through eventHandled; the
 * Algorithm passed in decides the speed flag, the reset label and the default set.
 */
package com.selrivel.device.selrivel.ui.settings.steering_adjustment

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.selrivel.core.utils.Text
import com.selrivel.device.selrivel.R
import com.selrivel.device.selrivel.ui.settings.BaseServiceBinderViewModel
import com.selrivel.selrivel_sdk.data.repository.SteeringAdjustmentRepository
import com.selrivel.selrivel_sdk.data.repository.factory.RepositoryFactory
import com.selrivel.selrivel_sdk.model.Algorithm
import com.selrivel.selrivel_sdk.model.FuzzyAndSpeed
import com.selrivel.selrivel_sdk.utils.FuzzyConstants
import com.selrivel.model.DeviceType
import com.selrivel.model.VersionRest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * The algorithm is fixed for the life of the view model, so the speed flag and the button label
 * chosen in getDefaultUiState never change afterwards.
 */
class SettingsSteeringAdjustmentViewModel(
    private val algorithm: Algorithm,
    application: Application
) : BaseServiceBinderViewModel(application) {

    /**
     * Stays null until serviceBonded finds a deviceController; every network call checks it and
     * quietly does nothing while it is null.
     */
    private var repository: SteeringAdjustmentRepository? = null

    /**
     * Seeded from getDefaultUiState during construction, so the algorithm-based flag and label
     * exist before any device data arrives.
     */
    private val _uiState = MutableStateFlow(getDefaultUiState())
    val uiState: StateFlow<SettingsSteeringAdjustmentUiState> = _uiState.asStateFlow()

    /**
     * Builds the repository and then loads the current values, in that order, because
     * getSteeringAdjustment reads the repository field when its coroutine starts.
     */
    override fun serviceBonded() {
        // If deviceController is null, no repository is made; the fetch below still launches but
        // returns at once, with no event.
        deviceController?.let { deviceController ->
            repository = RepositoryFactory.create(
                deviceController.deviceIp,
                DeviceType.POWERSTEER,
                VersionRest.V1_0,
                SteeringAdjustmentRepository::class.java,
                Dispatchers.IO
            )
        }

        getSteeringAdjustment()
    }

    /**
     * Only the four fuzzy algorithms get their own label; any other algorithm shows the generic
     * label and hides the speed parameters.
     */
    private fun getDefaultUiState(): SettingsSteeringAdjustmentUiState {
        return SettingsSteeringAdjustmentUiState(
            isSpeedParamShowing = when (algorithm) {
                Algorithm.AB_SDU_FUZZY_1_SPEED,
                Algorithm.AB_SDU_FUZZY_2_SPEED -> true

                else -> false
            },
            btnDefaultValuesText = when (algorithm) {
                // The \n breaks the button text onto two lines.
                Algorithm.AB_SDU_FUZZY_1 -> "Default values\nfor algorithm v1"
                Algorithm.AB_SDU_FUZZY_1_SPEED -> "Default values\nfor algorithm v1 (speed)"
                Algorithm.AB_SDU_FUZZY_2 -> "Default values\nfor algorithm v2"
                Algorithm.AB_SDU_FUZZY_2_SPEED -> "Default values\nfor algorithm v2 (speed)"
                else -> "Default values\nfor current algorithm"
            }
        )
    }

    /**
     * Overwrites all eleven text values with the Double values turned into strings, so 0.5 shows
     * as "0.5" and 3.0 as "3.0". Error fields are left unchanged.
     */
    private fun setFuzzyValues(fuzzyAndSpeed: FuzzyAndSpeed) {
        _uiState.update { state ->
            state.copy(
                oLowValue = fuzzyAndSpeed.oLow.toString(),
                oHighValue = fuzzyAndSpeed.oHigh.toString(),
                dZeroValue = fuzzyAndSpeed.dZero.toString(),
                dNearValue = fuzzyAndSpeed.dNear.toString(),
                dFarValue = fuzzyAndSpeed.dFar.toString(),
                tZeroValue = fuzzyAndSpeed.tZero.toString(),
                tNearValue = fuzzyAndSpeed.tNear.toString(),
                tFarValue = fuzzyAndSpeed.tFar.toString(),
                sMinValue = fuzzyAndSpeed.sMin.toString(),
                sMaxValue = fuzzyAndSpeed.sMax.toString(),
                sRatioValue = fuzzyAndSpeed.sRatio.toString(),
            )
        }
    }

    /**
     * Reads the device's current parameters once; on success they replace the fields, and on
     * failure only a message event is added.
     */
    private fun getSteeringAdjustment() {
        viewModelScope.launch {
            val localRepository = repository ?: return@launch

            val result = localRepository.getFuzzyAndSpeed()

            // The onSuccess and onFailure blocks are exclusive on one Result, so exactly one of
            // them updates the state.
            result.onSuccess { fuzzyAndSpeed ->
                setFuzzyValues(fuzzyAndSpeed)
            }

            result.onFailure {
                _uiState.update { state ->
                    state.copy(
                        events = state.events + SettingsSteeringAdjustmentEvent.Message(
                            message = Text.ResText(R.string.device_selrivel_device_settings_algorithm_failure_get_request)
                        )
                    )
                }
            }
        }
    }

    /**
     * Posts the edited values, but only after checkFields has passed. A save with any invalid
     * field sends nothing and leaves only the error texts set.
     */
    fun setSteeringAdjustment() {
        // checkFields runs synchronously before the coroutine starts, so the error texts appear
        // even when the repository is still null.
        if (checkFields()) {
            viewModelScope.launch {
                val localRepository = repository ?: return@launch

                // Reads the state again inside the coroutine, so the values sent are the ones held
                // when the coroutine runs.
                val state = uiState.value
                // All eleven values are sent for every algorithm, including the speed ones whose
                // inputs may be hidden.
                val fuzzyAndSpeed = FuzzyAndSpeed(
                    oLow = state.oLowValue.toDouble(),
                    oHigh = state.oHighValue.toDouble(),
                    dZero = state.dZeroValue.toDouble(),
                    dNear = state.dNearValue.toDouble(),
                    dFar = state.dFarValue.toDouble(),
                    tZero = state.tZeroValue.toDouble(),
                    tNear = state.tNearValue.toDouble(),
                    tFar = state.tFarValue.toDouble(),
                    sMin = state.sMinValue.toDouble(),
                    sMax = state.sMaxValue.toDouble(),
                    sRatio = state.sRatioValue.toDouble(),
                )

                val result = localRepository.setFuzzyAndSpeed(fuzzyAndSpeed)

                // DismissDialog is only queued as an event; the screen that consumes it closes the
                // dialog and then calls eventHandled.
                result.onSuccess {
                    _uiState.update { state ->
                        state.copy(
                            events = state.events + SettingsSteeringAdjustmentEvent.DismissDialog
                        )
                    }
                }

                result.onFailure {
                    _uiState.update { state ->
                        state.copy(
                            events = state.events + SettingsSteeringAdjustmentEvent.Message(
                                message = Text.ResText(R.string.device_selrivel_device_settings_algorithm_failure_post_request)
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Both v1 variants load the same getFuzzyV1Speed4 set, and both v2 variants load getFuzzyV2.
     * Other algorithms change nothing, and nothing is sent until setSteeringAdjustment is called.
     */
    fun setDefault() {
        when (algorithm) {
            Algorithm.AB_SDU_FUZZY_1,
            Algorithm.AB_SDU_FUZZY_1_SPEED -> setFuzzyValues(FuzzyConstants.getFuzzyV1Speed4())

            Algorithm.AB_SDU_FUZZY_2,
            Algorithm.AB_SDU_FUZZY_2_SPEED -> setFuzzyValues(FuzzyConstants.getFuzzyV2())

            else -> {}
        }
    }

    /**
     * Each change function stores the trimmed text, so " 1.5 " is kept as "1.5", and it replaces
     * that field's error text with an empty PlainText.
     */
    fun changeOLow(value: String) {
        _uiState.update { state ->
            state.copy(
                oLowValue = value.trim(),
                oLowError = Text.PlainText(""),
            )
        }
    }

    fun changeOHigh(value: String) {
        _uiState.update { state ->
            state.copy(
                oHighValue = value.trim(),
                oHighError = Text.PlainText(""),
            )
        }
    }

    fun changeDZero(value: String) {
        _uiState.update { state ->
            state.copy(
                dZeroValue = value.trim(),
                dZeroError = Text.PlainText(""),
            )
        }
    }

    fun changeDNear(value: String) {
        _uiState.update { state ->
            state.copy(
                dNearValue = value.trim(),
                dNearError = Text.PlainText(""),
            )
        }
    }

    fun changeDFar(value: String) {
        _uiState.update { state ->
            state.copy(
                dFarValue = value.trim(),
                dFarError = Text.PlainText(""),
            )
        }
    }

    fun changeTZero(value: String) {
        _uiState.update { state ->
            state.copy(
                tZeroValue = value.trim(),
                tZeroError = Text.PlainText(""),
            )
        }
    }

    fun changeTNear(value: String) {
        _uiState.update { state ->
            state.copy(
                tNearValue = value.trim(),
                tNearError = Text.PlainText(""),
            )
        }
    }

    fun changeTFar(value: String) {
        _uiState.update { state ->
            state.copy(
                tFarValue = value.trim(),
                tFarError = Text.PlainText(""),
            )
        }
    }

    fun changeSMin(value: String) {
        _uiState.update { state ->
            state.copy(
                sMinValue = value.trim(),
                sMinError = Text.PlainText(""),
            )
        }
    }

    fun changeSMax(value: String) {
        _uiState.update { state ->
            state.copy(
                sMaxValue = value.trim(),
                sMaxError = Text.PlainText(""),
            )
        }
    }

    fun changeSRatio(value: String) {
        _uiState.update { state ->
            state.copy(
                sRatioValue = value.trim(),
                sRatioError = Text.PlainText(""),
            )
        }
    }

    /**
     * Reports a failure through the callback, so one helper can write to any of the eleven error
     * fields. Empty input gets the resource message, and unparsable input such as "abc" gets the
     * plain "Enter a valid number" text.
     */
    private fun checkNumber(value: String, setError: (Text) -> Unit): Boolean {
        if (value.isEmpty()) {
            setError(
                Text.ResText(R.string.device_selrivel_device_settings_algorithm_empty_field)
            )
            return false
        }

        // Checked only after the empty case, so "" gets the empty-field message and not both
        // messages.
        if (value.toDoubleOrNull() == null) {
            setError(Text.PlainText("Enter a valid number"))
            return false
        }

        return true
    }

    /**
     * Public as well as called by setSteeringAdjustment, so validation can be run without saving.
     */
    fun checkFields(): Boolean {
        val state = uiState.value

        // Collecting the results in an array runs every check before combining them. Each bad
        // field gets its error in the same pass, whereas && would stop at the first failure.
        val result = arrayOf(
            checkNumber(
                value = state.oLowValue.trim(),
                setError = { error -> _uiState.update { it.copy(oLowError = error) } }
            ),
            checkNumber(
                value = state.oHighValue.trim(),
                setError = { error -> _uiState.update { it.copy(oHighError = error) } }
            ),
            checkNumber(
                value = state.dZeroValue.trim(),
                setError = { error -> _uiState.update { it.copy(dZeroError = error) } }
            ),
            checkNumber(
                value = state.dNearValue.trim(),
                setError = { error -> _uiState.update { it.copy(dNearError = error) } }
            ),
            checkNumber(
                value = state.dFarValue.trim(),
                setError = { error -> _uiState.update { it.copy(dFarError = error) } }
            ),
            checkNumber(
                value = state.tZeroValue.trim(),
                setError = { error -> _uiState.update { it.copy(tZeroError = error) } }
            ),
            checkNumber(
                value = state.tNearValue.trim(),
                setError = { error -> _uiState.update { it.copy(tNearError = error) } }
            ),
            checkNumber(
                value = state.tFarValue.trim(),
                setError = { error -> _uiState.update { it.copy(tFarError = error) } }
            ),
            checkNumber(
                value = state.sMinValue.trim(),
                setError = { error -> _uiState.update { it.copy(sMinError = error) } }
            ),
            checkNumber(
                value = state.sMaxValue.trim(),
                setError = { error -> _uiState.update { it.copy(sMaxError = error) } }
            ),
            checkNumber(
                value = state.sRatioValue.trim(),
                setError = { error -> _uiState.update { it.copy(sRatioError = error) } }
            ),
        )

        // For example, with only dNear set to "x", ten checks pass, one fails, and the result is
        // false.
        return result.all { it }
    }

    /**
     * Removes every event whose uniqueId equals messageId, so handled messages and dismissals are
     * not delivered again; an unknown id leaves the list as it was.
     */
    fun eventHandled(messageId: Long) {
        _uiState.update { state ->
            state.copy(
                events = state.events.filter { it.uniqueId != messageId }
            )
        }
    }
}
