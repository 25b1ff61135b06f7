/*
 * View model for a wheel calibration settings screen, exposing its UI state as a read-only
 * StateFlow. Once the service is bound, it builds a repository for the connected device and
 * collects the device's position updates, writing each speed into the state as formatted text. The
 * UI removes handled events by id, and one tracked request job can be cancelled.
 */
package com.selrivel.device.selrivel.ui.settings.calibration.wheel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.selrivel.device.selrivel.ui.settings.BaseServiceBinderViewModel
import com.selrivel.selrivel_sdk.data.repository.WheelCalibrationRepository
import com.selrivel.selrivel_sdk.data.repository.factory.RepositoryFactory
import com.selrivel.model.VersionRest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SettingsWheelCalibrationViewModel(application: Application) : BaseServiceBinderViewModel(application) {

    private val _uiState = MutableStateFlow(SettingsWheelCalibrationStates())
    val uiState: StateFlow<SettingsWheelCalibrationStates> = _uiState.asStateFlow()

    private var calibrationRepository: WheelCalibrationRepository? = null

    private var requestJob: Job? = null

    /**
     * Both steps need deviceController, so they run here, after binding, rather than at
     * construction.
     */
    override fun serviceBonded() {
        initRepository()
        observePosition()
    }

    private fun initRepository() {
        // If deviceController is null, the repository stays null.
        calibrationRepository = deviceController?.let { controller ->
            RepositoryFactory.create(
                deviceIp = controller.deviceIp,
                deviceType = controller.deviceType,
                versionRest = VersionRest.V1_0,
                modelClass = WheelCalibrationRepository::class.java,
                ioDispatcher = Dispatchers.IO
            )
        }
    }

    private fun observePosition() {
        viewModelScope.launch {
            // With no controller the coroutine ends without collecting; otherwise collection lasts
            // until viewModelScope is cancelled.
            val flow = deviceController?.positionFlow ?: return@launch
            flow.collect { position ->
                val speed = if (position.hasSpeed()) {
                    position.speed
                } else {
                    0.0
                }
                // "%.1f" rounds to one decimal with the default locale, so 3.456 becomes "3.5", or
                // "3,5" where a comma is the decimal separator.
                _uiState.update { state ->
                    state.copy(
                        speed = String.format("%.1f", speed)
                    )
                }
            }
        }
    }

    private fun startCalibration() {
        _uiState.update { it.copy(isLoading = true) }
        viewModelScope.launch {
        }
    }

    fun checkCalibrationStatus() {
        requestJob = viewModelScope.launch {
        }
    }

    fun cancelRequest() {
        // Cancels only the job stored by the latest checkCalibrationStatus call, and does nothing
        // if none was started.
        requestJob?.cancel()
    }

    /**
     * Drops every event whose uniqueId matches; an unknown id leaves the list unchanged.
     */
    fun eventHandled(messageId: Long) {
        _uiState.update { state ->
            state.copy(events = state.events.filterNot { it.uniqueId == messageId })
        }
    }
}
