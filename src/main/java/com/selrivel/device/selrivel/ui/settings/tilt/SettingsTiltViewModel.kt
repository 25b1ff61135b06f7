/*
 * Drives the tilt compensation settings screen through a single StateFlow of SettingsTiltUiState.
 * Once the service is bound, it builds a tilt repository for the device controller's IP. It then
 * starts appending live roll, pitch and heading samples to the chart lists, and starts reads of
 * the tilt state, IMU type, linear offsets and angular offsets 500 ms apart. Each request sets
 * isLoading first and clears it on success or failure, and writes successful results into the
 * state as strings or text resources. Button actions queue events in the state, and eventHandled
 * removes them.
 */
package com.selrivel.device.selrivel.ui.settings.tilt

import kotlin.time.DurationUnit
import kotlin.time.toDuration
import android.app.Application
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.viewModelScope
import com.selrivel.core.utils.Text
import com.selrivel.core.utils.ToolboxType
import com.selrivel.device.selrivel.R
import com.selrivel.device.selrivel.ui.settings.BaseServiceBinderViewModel
import com.selrivel.selrivel_sdk.data.repository.TiltRepository
import com.selrivel.selrivel_sdk.data.repository.factory.RepositoryFactory
import com.selrivel.selrivel_sdk.model.ImuType
import com.selrivel.selrivel_sdk.model.TiltState
import com.selrivel.model.DeviceType
import com.selrivel.model.VersionRest
import com.github.mikephil.charting.data.Entry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Gap between the starts of consecutive startup requests in serviceBonded.
 */
private val REQUEST_DELAY = 500.toDuration(DurationUnit.MILLISECONDS)

/**
 * deviceController comes from BaseServiceBinderViewModel and supplies both the device IP and the
 * tilt event flow used here.
 */
class SettingsTiltViewModel(application: Application): BaseServiceBinderViewModel(application) {
    // The screen starts out loading, and whether editing is allowed is fixed once, at
    // construction, from ToolboxType's isOperatorType.
    private val defaultState = SettingsTiltUiState(
        isLoading = true,
        isEditButtonEnabled = ToolboxType(application).isOperatorType
    )
    private val _uiState: MutableStateFlow<SettingsTiltUiState> = MutableStateFlow(defaultState)
    val uiState = _uiState.asStateFlow()

    // Stays null until initRepository finds a device controller; every request uses safe calls, so
    // with no repository a request sets isLoading and nothing ever clears it.
    private var tiltRepository: TiltRepository? = null

    // The repository is built first because every request below reads tiltRepository.
    override fun serviceBonded() {
        initRepository()
        startListenTilt()
        viewModelScope.launch {
            // Each getX only launches its own coroutine in viewModelScope and returns, so join
            // waits for that launch and not for the reply; the angular offsets request therefore
            // starts about 1500 ms after the tilt state request, whatever the earlier replies
            // take.
            launch { getTiltState() }.join()
            delay(REQUEST_DELAY)
            launch { getImuModuleType() }.join()
            delay(REQUEST_DELAY)
            launch { getOffsetsLinear() }.join()
            delay(REQUEST_DELAY)
            launch { getOffsetsAngular() }.join()
        }
    }

    private var requestJob: Job? = null

    private fun initRepository() {
        // Without a device controller the repository is not created.
        deviceController?.let {
            val repositoryFactory = RepositoryFactory.create(
                it.deviceIp,
                deviceType = DeviceType.POWERSTEER,
                versionRest = VersionRest.V1_0,
                modelClass = TiltRepository::class.java,
                ioDispatcher = Dispatchers.IO,
            )
            tiltRepository = repositoryFactory
        }
    }

    private fun startListenTilt() {
        viewModelScope.launch {
            // With no controller this coroutine ends without touching the state.
            val tiltFlow = deviceController?.tiltCompensationFlow ?: return@launch
            tiltFlow.collect { tiltEvent ->
                _uiState.update {
                    // The chart lists are appended in place; flipping the flag makes the new state differ so it is emitted
                    val dataRoll = it.charDataRoll.apply {
                        // The x value is the list size before the add, so samples get x = 0, 1, 2
                        // in arrival order; the fourth roll sample, for example, gets x = 3.
                        add(
                            Entry(
                                it.charDataRoll.size.toFloat(),
                                tiltEvent.roll.toFloat()
                            )
                        )
                    }
                    val dataPitch = it.charDataPitch.apply {
                        add(
                            Entry(
                                it.charDataPitch.size.toFloat(),
                                tiltEvent.pitch.toFloat()
                            )
                        )
                    }
                    // Inside apply, size refers to charDataYaw itself, so this matches the other
                    // two lists; heading samples are stored in the yaw list.
                    val dataHeading = it.charDataYaw.apply {
                        add(
                            Entry(
                                size.toFloat(),
                                tiltEvent.heading.toFloat()
                            )
                        )
                    }
                    it.copy(
                        charDataRoll = dataRoll,
                        charDataPitch = dataPitch,
                        charDataYaw = dataHeading,
                        boolean = !it.boolean
                    )
                }
            }
        }
    }

    @VisibleForTesting
    internal fun getTiltState() {
        // All requests share one isLoading flag, and each success or failure handler sets it
        // false.
        _uiState.update { state ->
            state.copy(isLoading = true)
        }
        viewModelScope.launch {
            tiltRepository?.getTiltState()?.onSuccess { tiltState ->
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        isTiltEnabled = when(tiltState) {
                            TiltState.ENABLED -> true
                            TiltState.DISABLED -> false
                        }
                    )
                }
            }?.onFailure {
                _uiState.update {
                    it.copy(isLoading = false)
                }
            }
        }
    }

    // The state shown afterwards is the one the device returns, not the argument, so the switch
    // reflects what the device confirmed.
    fun setTiltState(enabled: Boolean) {
        _uiState.update {
            it.copy(isLoading = true)
        }
        viewModelScope.launch {
        tiltRepository?.setTiltState(
            if (enabled) TiltState.ENABLED
            else TiltState.DISABLED
        )?.onSuccess {
            _uiState.update { uiState ->
                uiState.copy(
                    isLoading = false,
                    isTiltEnabled = when(it) {
                        TiltState.ENABLED -> true
                        TiltState.DISABLED -> false
                    }
                )
            }
        }?.onFailure {
            // On failure only loading is cleared, and isTiltEnabled keeps its last confirmed
            // value.
            _uiState.update { uiState ->
                uiState.copy(isLoading = false)
            }
        }}
    }

    // Fills the five linear profile strings from toString of each profile field; on failure they
    // keep what they showed before, which is "..." if nothing has loaded yet.
    @VisibleForTesting
    internal fun getOffsetsLinear() {
        _uiState.update { state ->
            state.copy(isLoading = true)
        }
        viewModelScope.launch {
            tiltRepository?.getTiltVehicleProfile()?.onSuccess {
                _uiState.update { uiState ->
                    val tiltVehicleProfile = it
                    uiState.copy(
                        isLoading = false,
                        wheelBaseValue = tiltVehicleProfile.wheelBase.toString(),
                        trackWidthValue = tiltVehicleProfile.trackWidth.toString(),
                        offsetLeftToRightValue = tiltVehicleProfile.offsetLeftToRight.toString(),
                        offsetBackToFrontValue = tiltVehicleProfile.offsetBackToFront.toString(),
                        offsetHeightValue = tiltVehicleProfile.offsetHeight.toString()
                    )
                }
            }?.onFailure {
                _uiState.update { state -> state.copy(isLoading = false) }
            }
        }
    }

    // Same pattern for the three angular offsets, stored as the toString forms of roll, pitch and
    // yaw.
    @VisibleForTesting
    internal fun getOffsetsAngular() {
        _uiState.update { state ->
            state.copy(isLoading = true)
        }
        viewModelScope.launch {
            tiltRepository?.getDeviceAngularOffset()?.onSuccess {
                _uiState.update { uiState ->
                    val angularOffset = it
                    uiState.copy(
                        isLoading = false,
                        offsetRollValue = angularOffset.roll.toString(),
                        offsetPitchValue = angularOffset.pitch.toString(),
                        offsetYawValue = angularOffset.yaw.toString()
                    )
                }
            }?.onFailure {
                _uiState.update { uiState ->
                    uiState.copy(isLoading = false)
                }
            }
        }
    }

    // Maps the reported IMU type to a label resource, enables the setting button only for FB and
    // WM, and stores a matching action in the state.
    @VisibleForTesting
    internal fun getImuModuleType() {
        _uiState.update {
            it.copy(isLoading = true)
        }
        viewModelScope.launch {
            tiltRepository?.getImuModuleType()?.onSuccess {
                _uiState.update { uiState ->
                    val imuType = it
                    uiState.copy(
                        isLoading = false,
                        imuTypeName = when(imuType){
                            ImuType.INVALID -> Text.ResText(R.string.device_selrivel_device_settings_tilt_imu_absent)
                            ImuType.FB -> Text.ResText(R.string.device_selrivel_device_settings_tilt_imu_plan_a)
                            ImuType.WM -> Text.ResText(R.string.device_selrivel_device_settings_tilt_imu_plan_c)
                            ImuType.NOT_READY -> Text.ResText(R.string.device_selrivel_device_settings_tilt_imu_not_ready)
                            ImuType.UNKNOWN -> Text.ResText(R.string.device_selrivel_device_settings_tilt_imu_unknown)
                        },
                        isSettingButtonEnable = when(imuType) {
                            ImuType.FB, ImuType.WM -> true
                            else -> false
                        },
                        settingButtonAction = {
                            when(imuType) {
                                // The action captures the imuType read at this point; for any
                                // other type it does nothing, which matches the disabled button.
                                ImuType.FB -> openSelrivelSettings()
                                ImuType.WM -> openWitMotionSettings()
                                else -> Unit
                            }
                        }
                    )
                }
            }?.onFailure {
                _uiState.update { uiState ->
                    uiState.copy(isLoading = false)
                }
            }
        }
    }

    // Appends the event to the pending list, where it stays until eventHandled is called with its
    // uniqueId.
    @VisibleForTesting
    internal fun openSelrivelSettings() {
        _uiState.update {
            it.copy(
                events = it.events + SettingsTiltEvent.OpenSelrivelSettings
            )
        }
    }

    // Queues the other IMU settings event in the same way.
    @VisibleForTesting
    internal fun openWitMotionSettings() {
        _uiState.update {
            it.copy(
                events = it.events + SettingsTiltEvent.OpenWitmotionSettings
            )
        }
    }

    // Only flips the flag; startListenTilt keeps appending samples while the chart is hidden.
    fun toggleChartVisibility() {
        _uiState.update {
            it.copy(
                isShowChart = !it.isShowChart
            )
        }
    }

    // Sets the visibility of one axis; HEADING maps to the yaw flag because heading samples are
    // stored in charDataYaw.
    fun toggleChartData(axis: TiltAxis, isShow: Boolean) {
        _uiState.update {
            when(axis){
                TiltAxis.ROLL -> it.copy(
                    isShowChartRoll = isShow
                )
                TiltAxis.PITCH -> it.copy(
                    isShowChartPitch = isShow
                )
                TiltAxis.HEADING -> it.copy(
                    isShowChartYaw = isShow
                )
            }
        }
    }

    fun cancelRequest() {
        requestJob?.cancel()
    }

    // Drops every pending event with a matching uniqueId; an unknown id leaves the list as it is.
    fun eventHandled(uniqueId: Long) {
        _uiState.update { state ->
            val handledEvent = state.events.filterNot { it.uniqueId == uniqueId }
            state.copy(events = handledEvent)
        }
    }
}
