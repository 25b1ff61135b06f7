/*
 * Drives a settings screen that reads and writes a device's steering algorithm and steering
 * response, plus ahead time when the device firmware is new enough, through repositories built
 * from the bound device controller. Once the service binds, the repositories are created and the
 * current values are fetched in a fixed order, ending with a firmware check that unlocks ahead
 * time. The screen edits draft values in one shared state flow, and setParams pushes them back in
 * sequence, optionally preceded by fuzzy constants. Each result is folded into that state, and
 * failures are appended to an event list that the UI drains through eventHandled.
 */
package com.selrivel.device.selrivel.ui.settings.algorithm

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.selrivel.FirmwareCodes
import com.selrivel.core.utils.Text
import com.selrivel.core.utils.ToolboxType
import com.selrivel.device.selrivel.R
import com.selrivel.device.selrivel.ui.settings.BaseServiceBinderViewModel
import com.selrivel.selrivel_sdk.data.repository.FirmwareEcuRepository
import com.selrivel.selrivel_sdk.data.repository.SteeringAdjustmentRepository
import com.selrivel.selrivel_sdk.data.repository.factory.RepositoryFactory
import com.selrivel.selrivel_sdk.model.Algorithm
import com.selrivel.selrivel_sdk.utils.FuzzyConstants
import com.selrivel.model.VersionRest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SettingsAlgorithmViewModel(
    application: Application,
) : BaseServiceBinderViewModel(application) {

    /**
     * Holds only the job started by setParams; the initial read in getParams is never stored here.
     */
    private var requestJob: Job? = null

    /**
     * Starts in loading with the set button disabled; only a successful read or write of steering
     * response or ahead time turns the button back on.
     */
    private val _uiState: MutableStateFlow<SettingsAlgorithmUiStates> = MutableStateFlow(
        SettingsAlgorithmUiStates(
            isLoading = true,
            isButtonSetEnabled = false,
            isAdjustmentParamsVisible = ToolboxType(getApplication()).isOperatorType
        ),
    )
    val uiState: StateFlow<SettingsAlgorithmUiStates> = _uiState.asStateFlow()

    /**
     * Both stay null until initRepository finds a device controller; every request below falls
     * back with ?: return, so a null repository silently skips the call and leaves the state as it
     * was.
     */
    private var steeringRepository: SteeringAdjustmentRepository? = null
    private var deviceRepository: FirmwareEcuRepository? = null

    /**
     * The order matters: getParams needs the repositories that initRepository creates, otherwise
     * every fetch returns early.
     */
    override fun serviceBonded() {
        initRepository()
        getParams()
    }

    private fun initRepository() {
        // With no device controller nothing is created, so isLoading stays true from the initial
        // state because no fetch ever reaches its update.
        deviceController?.let {
            steeringRepository = RepositoryFactory.create(
                deviceIp = it.deviceIp,
                deviceType = it.deviceType,
                versionRest = VersionRest.V1_0,
                modelClass = SteeringAdjustmentRepository::class.java,
                ioDispatcher = Dispatchers.IO
            )
            deviceRepository = RepositoryFactory.create(
                deviceIp = it.deviceIp,
                deviceType = it.deviceType,
                versionRest = VersionRest.V1_0,
                modelClass = FirmwareEcuRepository::class.java,
                ioDispatcher = Dispatchers.IO
            )
        }
    }

    private fun getParams() {
        _uiState.update { it.copy(isLoading = true) }
        viewModelScope.launch {
            // Each launch is joined before the next starts, so the steps run strictly one after
            // another; isLoading is cleared by getSteeringResponse, or later by getAheadTime, and
            // never by getSteeringAlgorithm.
            launch { getSteeringAlgorithm() }.join()
            launch { getSteeringResponse() }.join()
            checkFirmwareVersion()
        }
    }

    fun setParams() {
        _uiState.update { it.copy(isLoading = true, isButtonSetEnabled = false) }
        requestJob = viewModelScope.launch {
            // The comparison runs before setSteeringAlgorithm overwrites currentAlgorithm; for
            // example, a device on AB_SDU_FUZZY_1 edited to AB_SDU_FUZZY_2 gets the V2 fuzzy
            // constants sent first, while an unchanged algorithm sends none.
            if (uiState.value.algorithm != uiState.value.currentAlgorithm) {
                launch { setSteeringAdjustment() }.join()
            }
            launch { setSteeringAlgorithm() }.join()
            launch { setSteeringResponse() }.join()
            if (uiState.value.isAlgorithmV3Available) {
                // This launch is not joined, but as a child of requestJob it is still cancelled by
                // cancelRequest; its result can arrive after setSteeringResponse has already
                // posted SetupSuccess.
                launch { setAheadTime() }
            }
        }
    }

    // Ahead time is only available on ESP32 firmware 1.8.0 and newer
    private suspend fun checkFirmwareVersion() {
        // A null repository ends the check at once, leaving isAlgorithmV3Available false.
        val result = deviceRepository?.getFirmwareInfo() ?: return
        when {
            result.isSuccess -> {
                val version = result.getOrThrow()
                // A failed firmware request or an older version leaves the flag false, so ahead
                // time is never fetched and setParams never sends it.
                if (version.version >= FirmwareCodes.ESP32.V_1_8_0) {
                    _uiState.update { it.copy(isAlgorithmV3Available = true) }
                    getAheadTime()
                }
            }
        }
    }

    private suspend fun getAheadTime() {
        val result = steeringRepository?.getAheadTime() ?: return
        when {
            result.isSuccess -> {
                val aheadTime = result.getOrThrow()
                // Runs after getSteeringResponse in getParams, so on newer firmware this is the
                // last update that ends loading.
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        isButtonSetEnabled = true,
                        currentAheadTime = aheadTime.toString(),
                        aheadTime = aheadTime.toFloat()
                    )
                }
            }

            result.isFailure -> _uiState.update {
                it.copy(
                    isLoading = false,
                    isButtonSetEnabled = false,
                    events = it.events + SettingsAlgorithmEvent.Message(
                        Text.ResText(R.string.device_selrivel_device_settings_algorithm_failure_get_request),
                    ) + SettingsAlgorithmEvent.DeviceNotResponse
                )
            }
        }
    }

    private suspend fun setAheadTime() {
        // The draft float is truncated, not rounded: a slider value of 2.7 is sent as 2.
        val result = steeringRepository?.setAheadTime(uiState.value.aheadTime.toInt()) ?: return
        when {
            result.isSuccess -> {
                val aheadTime = result.getOrThrow()
                // The value echoed by the device replaces the draft, so the slider snaps to what
                // was actually stored.
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        isButtonSetEnabled = true,
                        currentAheadTime = aheadTime.toString(),
                        aheadTime = aheadTime.toFloat()
                    )
                }
            }

            result.isFailure -> _uiState.update {
                it.copy(
                    isLoading = false,
                    isButtonSetEnabled = false,
                    events = it.events + SettingsAlgorithmEvent.Message(
                        Text.ResText(R.string.device_selrivel_device_settings_algorithm_failure_post_request),
                    ) + SettingsAlgorithmEvent.DeviceNotResponse
                )
            }
        }
    }

    private suspend fun getSteeringAlgorithm() {
        val result = steeringRepository?.getSteeringAlgorithm() ?: return
        when {
            result.isSuccess -> {
                val algorithm = result.getOrThrow()
                _uiState.update {
                    it.copy(
                        algorithm = algorithm,
                        currentAlgorithm = algorithm
                    )
                }
            }
        }
        // A failed algorithm read adds the error events but leaves loading and the button alone;
        // getParams still goes on to getSteeringResponse, which settles both.
        if (result.isFailure) {
            _uiState.update {
                it.copy(
                    events = it.events + SettingsAlgorithmEvent.Message(
                        Text.ResText(R.string.device_selrivel_device_settings_algorithm_failure_get_request),
                    ) + SettingsAlgorithmEvent.DeviceNotResponse
                )
            }
        }
    }

    private suspend fun setSteeringAlgorithm() {
        val result = steeringRepository?.setSteeringAlgorithm(uiState.value.algorithm) ?: return
        if (result.isSuccess) {
            val algorithm = result.getOrThrow()
            // Setting both algorithm and currentAlgorithm marks the draft as matching the device,
            // so the next setParams skips the fuzzy step unless the user changes the algorithm
            // again.
            _uiState.update {
                it.copy(
                    algorithm = algorithm,
                    currentAlgorithm = algorithm
                )
            }
        }
        if (result.isFailure) {
            _uiState.update {
                it.copy(
                    events = it.events + SettingsAlgorithmEvent.Message(
                        Text.ResText(R.string.device_selrivel_device_settings_algorithm_failure_post_request),
                    ) + SettingsAlgorithmEvent.DeviceNotResponse
                )
            }
        }
    }

    private suspend fun getSteeringResponse() {
        val result = steeringRepository?.getSteeringResponse() ?: return
        when {
            result.isSuccess -> {
                val response = result.getOrThrow()
                // On older firmware this is the update that ends the initial loading and enables
                // the set button.
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        isButtonSetEnabled = true,
                        currentMotorAggressiveness = response.toString(),
                        steeringResponse = response.toFloat()
                    )
                }
            }
        }
        if (result.isFailure) {
            _uiState.update {
                it.copy(
                    isLoading = false,
                    isButtonSetEnabled = false,
                    events = it.events + SettingsAlgorithmEvent.Message(
                        Text.ResText(R.string.device_selrivel_device_settings_algorithm_failure_get_request),
                    ) + SettingsAlgorithmEvent.DeviceNotResponse
                )
            }
        }
    }

    private suspend fun setSteeringResponse() {
        // Truncated like ahead time: a steering response of 55.9 is sent as 55.
        val result =
            steeringRepository?.setSteeringResponse(uiState.value.steeringResponse.toInt()) ?: return
        when {
            result.isSuccess -> {
                val response = result.getOrThrow()
                // Only this step posts SetupSuccess, so a successful save is reported even if the
                // ahead time write that follows later fails.
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        isButtonSetEnabled = true,
                        currentMotorAggressiveness = response.toString(),
                        steeringResponse = response.toFloat(),
                        events = it.events + SettingsAlgorithmEvent.SetupSuccess
                    )
                }
            }

            result.isFailure -> _uiState.update {
                it.copy(
                    isLoading = false,
                    isButtonSetEnabled = false,
                    events = it.events + SettingsAlgorithmEvent.Message(
                        Text.ResText(R.string.device_selrivel_device_settings_algorithm_failure_post_request),
                    ) + SettingsAlgorithmEvent.DeviceNotResponse
                )
            }
        }
    }

    private suspend fun setSteeringAdjustment() {
        // Both FUZZY_1 variants map to the V1 speed-4 constants and both FUZZY_2 variants to the
        // V2 constants; any other algorithm returns without sending anything.
        val fuzzy = when (uiState.value.algorithm) {
            Algorithm.AB_SDU_FUZZY_1, Algorithm.AB_SDU_FUZZY_1_SPEED -> FuzzyConstants.getFuzzyV1Speed4()
            Algorithm.AB_SDU_FUZZY_2, Algorithm.AB_SDU_FUZZY_2_SPEED -> FuzzyConstants.getFuzzyV2()
            else -> return
        }
        run {
            // return@run leaves only the run block; since nothing follows it, a null repository
            // still ends the function.
            val result = steeringRepository?.setFuzzyAndSpeed(fuzzy) ?: return@run
            when {
                result.isSuccess -> {
                    val speed = result.getOrThrow()
                }

                // This failure adds only a message, with no DeviceNotResponse, and leaves loading
                // untouched; setParams carries on with setSteeringAlgorithm regardless.
                result.isFailure -> _uiState.update {
                    it.copy(
                        events = it.events + SettingsAlgorithmEvent.Message(
                            Text.ResText(R.string.device_selrivel_device_settings_algorithm_failure_post_request),
                        )
                    )
                }
            }
        }
    }

    /**
     * Changes only the draft; nothing reaches the device until setParams, and the set button state
     * is not touched.
     */
    fun changeAlgorithm(algorithm: Algorithm) {
        _uiState.update { it.copy(algorithm = algorithm) }
    }

    fun changeSteeringResponse(value: Float) {
        _uiState.update { it.copy(steeringResponse = value) }
    }

    fun changeAheadTime(value: Float) {
        _uiState.update { it.copy(aheadTime = value) }
    }

    /**
     * Cancels setParams and the ahead time child it launched; the steps that already finished keep
     * the state they wrote, and a null job makes this a no-op.
     */
    fun cancelRequest() {
        requestJob?.cancel()
    }

    fun eventHandled(messageId: Long) {
        // filterNot removes every event carrying that id, and an unknown id leaves the list
        // unchanged.
        _uiState.update { currentState ->
            val messages = currentState.events.filterNot { it.uniqueId == messageId }
            currentState.copy(events = messages)
        }
    }
}
