/*
 * Decides whether the firmware update settings host shows the IMU page and publishes that choice
 * as a StateFlow. After the service binds, serviceBonded creates tilt and firmware repositories
 * only for POWERSTEER and MOVING_ROVER controllers, then checkImuModule asks the device for its
 * IMU type. If that request fails with a message exactly equal to the 404 text, checkFirmware
 * decides by firmware version instead. Any other failure, or a missing tilt repository, hides the
 * page.
 */
package com.selrivel.device.selrivel.ui.settings.update

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.selrivel.FirmwareCodes
import com.selrivel.device.selrivel.ui.settings.BaseServiceBinderViewModel
import com.selrivel.selrivel_sdk.data.repository.FirmwareEcuRepository
import com.selrivel.selrivel_sdk.data.repository.TiltRepository
import com.selrivel.selrivel_sdk.data.repository.factory.RepositoryFactory
import com.selrivel.selrivel_sdk.model.ImuType
import com.selrivel.model.DeviceType
import com.selrivel.model.VersionRest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SettingsUpdateHostViewModel(
    application: Application,
) : BaseServiceBinderViewModel(application) {

    companion object {
        private const val ENDPOINT_UNAVAILABLE = "HTTP 404 Not Found"
    }

    /**
     * Starts from SettingsUpdateHostUiState(true); each later write copies it with isLoading set
     * to false.
     */
    private val _showImuPage = MutableStateFlow(SettingsUpdateHostUiState(true))
    /**
     * Read-only view for the UI; the cast hides the mutable type without making a new flow.
     */
    val showImuPage = _showImuPage as StateFlow<SettingsUpdateHostUiState>

    /**
     * Both repositories stay null unless serviceBonded sees a supported device type, and
     * checkImuModule reads a null tiltRepository as no IMU page.
     */
    private var tiltRepository: TiltRepository? = null
    private var firmwareRepository: FirmwareEcuRepository? = null

    override fun serviceBonded() {
        // With no deviceController no repository is made, yet checkImuModule still runs below and
        // hides the page.
        deviceController?.let { controller ->
            when (controller.deviceType) {
                // Only these two device types get repositories; every other type falls into the
                // empty else branch.
                DeviceType.POWERSTEER,
                DeviceType.MOVING_ROVER,
                    -> {
                    tiltRepository = RepositoryFactory.create(
                        controller.deviceIp,
                        controller.deviceType,
                        VersionRest.V1_0,
                        TiltRepository::class.java,
                        Dispatchers.IO,
                    )
                    firmwareRepository = RepositoryFactory.create(
                        controller.deviceIp,
                        controller.deviceType,
                        VersionRest.V1_0,
                        FirmwareEcuRepository::class.java,
                        Dispatchers.IO,
                    )
                }

                else -> {}
            }
        }

        // Called outside the let so the loading state is resolved even when no controller or no
        // supported type is present.
        checkImuModule()
    }

    private fun checkImuModule() {
        viewModelScope.launch {
            // Copied to a local so the null check and the request use the same reference even if
            // the field changes meanwhile.
            val repo = tiltRepository
            if (repo == null) {
                _showImuPage.update { it.copy(isLoading = false, isShowImu = false) }
                return@launch
            }
            repo.getImuModuleType()
                .onSuccess { imu ->
                    _showImuPage.update {
                        // Only ImuType.FB shows the page; any other reported type hides it.
                        it.copy(isLoading = false, isShowImu = imu == ImuType.FB)
                    }
                }
                .exceptionOrNull()
                ?.let { e ->
                    // No IMU endpoint on the device: decide by firmware version instead
                    if (e.message == ENDPOINT_UNAVAILABLE)
                        // Launches a separate coroutine, so the state stays loading until
                        // checkFirmware writes its result.
                        checkFirmware()
                    else
                        _showImuPage.update {
                            it.copy(isLoading = false, isShowImu = false)
                        }
                }
        }
    }

    private fun checkFirmware() {
        viewModelScope.launch {
            // A null firmwareRepository leaves the state unchanged, still loading.
            firmwareRepository
                ?.let { repo ->
                    repo.getFirmwareInfo()
                        .onSuccess { learnFirmware ->
                            learnFirmware.version.let { version ->
                                _showImuPage.update {
                                    // Shows the page only for ESP32 versions V_1_4_13 or V_1_4_14;
                                    // a device reporting any other version gets isShowImu false.
                                    it.copy(
                                        isLoading = false,
                                        isShowImu = version == FirmwareCodes.ESP32.V_1_4_13 || version == FirmwareCodes.ESP32.V_1_4_14,
                                    )
                                }
                            }

                        }
                        .exceptionOrNull()
                        ?.let {
                            // Any failure of the firmware request hides the page.
                            _showImuPage.update { it.copy(isLoading = false, isShowImu = false) }
                        }

                }
        }
    }

}
