/*
 * Reads and changes the correction (RTCM) source of a connected device and exposes everything the
 * screen needs through one state flow. When serviceBonded runs, it builds a repository from the
 * device controller, enables the mixed option only for base devices, and fetches the current
 * source. Fetch and save both set isLoading, run in viewModelScope, and on success pass the
 * returned state to changeRtcmSource, which picks the description text for that source and device
 * type. Failures and reboot requests are added to the events list, and they stay there until
 * eventHandled removes them by id.
 */
package com.selrivel.device.selrivel.ui.settings.correction

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.selrivel.core.utils.Text
import com.selrivel.device.selrivel.R
import com.selrivel.device.selrivel.ui.settings.BaseServiceBinderViewModel
import com.selrivel.selrivel_sdk.data.repository.RtcmSourceRepository
import com.selrivel.selrivel_sdk.data.repository.factory.RepositoryFactory
import com.selrivel.selrivel_sdk.model.RtcmSource
import com.selrivel.model.DeviceType
import com.selrivel.model.VersionRest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SettingsCorrectionViewModel(application: Application) :
    BaseServiceBinderViewModel(application) {

    /**
     * Stays null if no device controller exists at binding time, and then both request coroutines
     * return at once.
     */
    private var rtcmSourceRepository: RtcmSourceRepository? = null

    /**
     * Points to the most recently launched fetch or save coroutine and is reassigned by each
     * request.
     */
    private var requestJob: Job? = null

    /**
     * Starts with isLoading true, so the screen shows progress before the service is bound.
     */
    private val _uiState = MutableStateFlow(SettingsCorrectionUiStates(isLoading = true))
    val uiState: StateFlow<SettingsCorrectionUiStates> = _uiState.asStateFlow()

    /**
     * The order matters: the repository must exist before getCorrectionSource launches, or the
     * coroutine finds it null and returns.
     */
    override fun serviceBonded() {
        initRepository()
        _uiState.update { it.copy(isShowMixedSource = isSupportMixedMode()) }
        getCorrectionSource()
    }

    private fun initRepository() {
        deviceController?.let {
            rtcmSourceRepository = RepositoryFactory.create(
                deviceIp = it.deviceIp,
                deviceType = it.deviceType,
                versionRest = VersionRest.V1_0,
                modelClass = RtcmSourceRepository::class.java,
                ioDispatcher = Dispatchers.IO
            )
        }

    }

    /**
     * Drops every event whose uniqueId matches, and an unknown id leaves the list as it is.
     */
    fun eventHandled(messageId: Long){
        _uiState.update {
            it.copy(events = it.events.filter { event -> event.uniqueId != messageId })
        }
    }

    private fun getCorrectionSource() {
        _uiState.update { it.copy(isLoading = true) }
        requestJob = viewModelScope.launch {
            val repo = rtcmSourceRepository ?: return@launch
            val result = repo.getRtcmSource()

            if (result.isSuccess) {
                val source = result.getOrThrow()
                _uiState.update { it.copy(isLoading = false) }
                // The state string from the device goes through changeRtcmSource, so the source
                // and its description change together.
                changeRtcmSource(RtcmSource.valueOfString(source.state))
            }

            // A failed read queues two events in order, the error message and then
            // DeviceNotResponse.
            if (result.isFailure) {
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        events = it.events +
                                SettingsCorrectionEvent.Message(
                                    Text.ResText(
                                        R.string.device_selrivel_device_settings_correction_error_get_settings
                                    )
                                ) +
                                SettingsCorrectionEvent.DeviceNotResponse
                    )
                }
            }
        }
    }

    fun setCorrectionSource() {
        _uiState.update { it.copy(isLoading = true) }
        requestJob = viewModelScope.launch {
            val repo = rtcmSourceRepository ?: return@launch
            // Sends the source now held in uiState, which is the last value applied through
            // changeRtcmSource.
            val result = repo.setRtcmSource(uiState.value.correctionSource)

            if (result.isSuccess) {
                val source = result.getOrThrow()
                // A successful save queues RebootDevice, and then the source the device reports
                // back replaces the local choice.
                _uiState.update { it.copy(isLoading = false, events = it.events + SettingsCorrectionEvent.RebootDevice) }
                changeRtcmSource(RtcmSource.valueOfString(source.state))
            }

            if (result.isFailure) {
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        events = it.events +
                                SettingsCorrectionEvent.Message(
                                    message = Text.ResText(
                                        R.string.device_selrivel_device_settings_correction_error_setup
                                    )
                                )
                    )
                }
            }
        }
    }

    /**
     * Public, so a user selection updates the state the same way a device reply does. For example,
     * RADIO on a ROVER gives the receiver radio text, while a null or unlisted device type gives
     * the empty string; MIXED uses one text for every device type.
     */
    fun changeRtcmSource(rtcmSource: RtcmSource) {
        val description = when (rtcmSource) {
            RtcmSource.NTRIP -> {
                when (deviceController?.deviceType) {
                    DeviceType.BASE -> R.string.device_selrivel_device_settings_correction_description_base_internet
                    DeviceType.ROVER, DeviceType.POWERSTEER -> R.string.device_selrivel_device_settings_correction_description_receiver_internet
                    else -> com.selrivel.core.resources.R.string.empty_string
                }
            }

            RtcmSource.RADIO -> {
                when (deviceController?.deviceType) {
                    DeviceType.BASE -> R.string.device_selrivel_device_settings_correction_description_base_radio
                    DeviceType.ROVER, DeviceType.POWERSTEER -> R.string.device_selrivel_device_settings_correction_description_receiver_radio
                    else -> com.selrivel.core.resources.R.string.empty_string
                }
            }

            RtcmSource.MIXED -> R.string.device_selrivel_device_settings_correction_description_base_mixed
        }
        _uiState.update { it.copy(correctionSource = rtcmSource, correctionSourceInfo = description) }
    }

    /**
     * Returns false when there is no device controller.
     */
    private fun isSupportMixedMode(): Boolean{
        return deviceController?.deviceType == DeviceType.BASE
    }
}
