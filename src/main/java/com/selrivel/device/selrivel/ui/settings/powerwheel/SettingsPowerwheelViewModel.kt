/*
 * Lets the user read, change and restore the power wheel steering override value on a device. Once
 * the service is bound, a repository is built from the device controller's IP and type, and the
 * current value is loaded. Each request sets loading flags first, runs in viewModelScope and then
 * writes the device's answer or a message event into one UI state flow. The UI consumes those
 * events and removes them through eventHandled.
 */
package com.selrivel.device.selrivel.ui.settings.powerwheel

import android.app.Application

import androidx.lifecycle.viewModelScope

import com.selrivel.core.utils.Text
import com.selrivel.device.selrivel.R
import com.selrivel.device.selrivel.ui.settings.BaseServiceBinderViewModel
import com.selrivel.selrivel_sdk.data.repository.PowerSteerRepository
import com.selrivel.selrivel_sdk.data.repository.factory.RepositoryFactory
import com.selrivel.model.VersionRest

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SettingsPowerwheelViewModel(application: Application) :
    BaseServiceBinderViewModel(application) {
    /**
     * Starts in the loading state so a spinner shows before the service is bound and the first
     * read finishes.
     */
    private val _uiState: MutableStateFlow<SettingsPowerwheelUiStates> =
        MutableStateFlow(SettingsPowerwheelUiStates(isLoading = true))
    val uiState = _uiState.asStateFlow()

    /**
     * Holds only the most recently launched request. Starting a new one overwrites the reference
     * without cancelling the earlier job.
     */
    private var requestJob: Job? = null
    private var powersteerRepository: PowerSteerRepository? = null

    /**
     * The repository must exist before getParams runs. Otherwise its coroutine returns early and
     * isLoading stays true.
     */
    override fun serviceBonded() {
        initRepository()
        getParams()
    }

    private fun initRepository() {
        // With no device controller the repository stays null. Every request then returns early
        // and leaves the flags as they were set.
        powersteerRepository = deviceController?.let {
            RepositoryFactory.create(
                it.deviceIp,
                it.deviceType,
                VersionRest.V1_0,
                PowerSteerRepository::class.java,
                Dispatchers.IO
            )
        }
    }

    /**
     * update returns Unit, so also only orders the steps: the loading flag is set before the
     * request is launched.
     */
    private fun getParams() = _uiState.update {
        it.copy(isLoading = true)
    }.also {
        requestJob = viewModelScope.launch {
            val repository = powersteerRepository ?: return@launch

            val result = repository.getSteeringOverride()

            if (result.isSuccess) {
                _uiState.update {
                    it.copy(isValuesVisible = true, isViewsEnabled = true,
                        isLoading = false, steeringOverride = result.getOrThrow().toFloat())
                }
            }

            // A failed read enables no views, so the controls stay in whatever state they had
            // before.
            if (result.isFailure) {
                _uiState.update {
                    it.copy(isLoading = false,
                    events = it.events + SettingsPowerwheelEvent.Message(Text.ResText(R.string.device_selrivel_device_settings_powerwheel_failure_get_request)))
                }
            }

        }
    }

    fun setParams() {
        _uiState.update {
            it.copy(isLoading = true, isViewsEnabled = false)
        }
        requestJob = viewModelScope.launch {
            val repository = powersteerRepository ?: return@launch

            val result =
                repository.setSteeringOvercurrent(uiState.value.steeringOverride.toInt())

            if (result.isSuccess) {
                _uiState.update {
                    // The value the device sends back replaces the local one, so the UI shows what
                    // was actually applied.
                    it.copy(isViewsEnabled = true, isLoading = false,
                        steeringOverride = result.getOrThrow().toFloat())
                }
            }

            if (result.isFailure) {
                _uiState.update {
                    it.copy(isViewsEnabled = true, isLoading = false,
                        events = it.events + SettingsPowerwheelEvent.Message(Text.ResText(R.string.device_selrivel_device_settings_powerwheel_failure_reboot)))
                }
            }
        }
    }

    fun restoreDefaultSettings() {
        _uiState.update {
            it.copy(isLoading = true, isViewsEnabled = false)
        }

        requestJob = viewModelScope.launch {
            val repository = powersteerRepository ?: return@launch

            val result = repository.restoreDefaultSettings()

            if (result.isSuccess) {
                _uiState.update {
                    it.copy(isViewsEnabled = true, isLoading = false,
                        steeringOverride = result.getOrThrow().toFloat(),
                        events = it.events + SettingsPowerwheelEvent.Message(Text.ResText(R.string.device_selrivel_device_settings_powerwheel_restore_success)))
                }
            }

            if (result.isFailure) {
                _uiState.update {
                    it.copy(isViewsEnabled = true, isLoading = false,
                        events = it.events + SettingsPowerwheelEvent.Message(Text.ResText(R.string.device_selrivel_device_settings_powerwheel_failure_restore)))
                }
            }
        }
    }

    fun changeSteeringOverride(value: Float) {
        // This changes local state only. Nothing reaches the device until setParams is called.
        _uiState.update { it.copy(steeringOverride = value) }
    }

    fun cancelRequest() {
        // Cancelling does not reset isLoading or isViewsEnabled, so the flags keep the values set
        // before the launch.
        requestJob?.cancel()
    }

    fun eventHandled(messageId: Long) {
        // Drops every event whose uniqueId matches, so a handled message is not shown again on the
        // next collection.
        _uiState.update { it.copy(events = it.events.filterNot { message -> message.uniqueId == messageId })  }
    }
}
