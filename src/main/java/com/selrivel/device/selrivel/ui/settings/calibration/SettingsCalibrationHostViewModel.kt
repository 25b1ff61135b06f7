/*
 * Decides whether the calibration host shows the IMU pages. After the service binds, serviceBonded
 * builds a tilt repository for supported device types, then checkImuModule asks it for the IMU
 * module type and publishes the answer through showImuPage. Every path ends with isLoading false.
 */
package com.selrivel.device.selrivel.ui.settings.calibration

import android.app.Application

import androidx.lifecycle.viewModelScope

import com.selrivel.device.selrivel.ui.settings.BaseServiceBinderViewModel
import com.selrivel.selrivel_sdk.data.repository.TiltRepository
import com.selrivel.selrivel_sdk.data.repository.factory.RepositoryFactory
import com.selrivel.selrivel_sdk.model.ImuType
import com.selrivel.model.DeviceType
import com.selrivel.model.VersionRest

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class SettingsCalibrationHostViewModel(application: Application) :
    BaseServiceBinderViewModel(application) {

    /**
     * Stays null unless the bound device is a POWERSTEER or MOVING_ROVER, and checkImuModule reads
     * null as no IMU pages.
     */
    private var repository: TiltRepository? =
        null

    /**
     * Starts with isLoading true so observers can wait until the check ends.
     */
    private val _showImuPage = MutableStateFlow(SettingsCalibrationHostUiState(isLoading = true))
    val showImuPage: StateFlow<SettingsCalibrationHostUiState> = _showImuPage


    override fun serviceBonded() {
        val controller = deviceController
        if (controller != null) {
            when (controller.deviceType) {
                DeviceType.POWERSTEER, DeviceType.MOVING_ROVER -> {
                    // The repository talks to the controller's IP over REST version V1_0 on
                    // Dispatchers.IO.
                    repository = RepositoryFactory.create(
                        controller.deviceIp,
                        controller.deviceType,
                        VersionRest.V1_0,
                        TiltRepository::class.java,
                        Dispatchers.IO
                    )
                }
                else -> {}
            }
        }

        // Runs even with no controller or an unsupported type, so the loading state still ends.
        checkImuModule()
    }

    private fun checkImuModule() {
        viewModelScope.launch {
            if (repository == null) {
                _showImuPage.update {
                    it.copy(
                        isLoading = false,
                        isShowImu = false
                    )
                }
                return@launch
            }
            val result = repository!!.getImuModuleType()
            // Only the FB module type turns the IMU pages on; any other type or a null value
            // leaves them hidden.
            if (result.isSuccess)
                _showImuPage.update {
                    val imuType = result.getOrNull()
                    it.copy(
                        isLoading = false,
                        isShowImu = imuType == ImuType.FB
                    )
                }
            if (result.exceptionOrNull() != null)
                _showImuPage.update {
                    it.copy(
                        isLoading = false,
                        isShowImu = false
                    )
                }
        }
    }
}
