/*
 * Runs the IMU firmware update screen. Once the device service is bound, it builds IMU and ECU
 * repositories for the connected device, shows the current IMU firmware version, and loads the
 * firmware packs on offer, filtered by the ECU version. Every result goes into one
 * MutableStateFlow of UI state. One-off events are appended to its list and stay there until the
 * screen calls eventHandled. Flashing downloads the selected pack and sends it to the device
 * inside externalScope, while viewModelScope only waits for and handles the result.
 */
package com.selrivel.device.selrivel.ui.settings.update.imu

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.selrivel.FirmwareCodes
import com.selrivel.core.utils.Text.PlainText
import com.selrivel.core.utils.Text.ResText
import com.selrivel.data.model.FirmwarePack
import com.selrivel.data.repository.SelrivelDataFactory
import com.selrivel.data.repository.FirmwareFileRepository
import com.selrivel.data.repository.FirmwarePackRepository
import com.selrivel.device.selrivel.R
import com.selrivel.device.selrivel.ui.settings.BaseServiceBinderViewModel
import com.selrivel.selrivel_sdk.data.repository.FirmwareEcuRepository
import com.selrivel.selrivel_sdk.data.repository.FirmwareImuRepository
import com.selrivel.selrivel_sdk.data.repository.factory.RepositoryFactory
import com.selrivel.selrivel_sdk.utils.SelrivelUtils
import com.selrivel.model.FirmwareVersion
import com.selrivel.model.VersionRest
import java.net.URI
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.selrivel.core.resources.R as CoreR

class SettingsUpdateImuViewModel(
    application: Application,
    private val externalScope: CoroutineScope
) : BaseServiceBinderViewModel(application) {

    private val firmwarePackRepository = SelrivelDataFactory.create(
        FirmwarePackRepository::class.java,
        Dispatchers.IO
    )
    private val firmwareFileRepository = SelrivelDataFactory.create(
        FirmwareFileRepository::class.java,
        Dispatchers.IO
    )
    /**
     * Both device repositories are set only by initRepository and stay null when no
     * deviceController exists at bind time.
     */
    private var firmwareEcuRepository: FirmwareEcuRepository? = null
    private var firmwareImuRepository: FirmwareImuRepository? = null

    private val _uiState = MutableStateFlow(SettingsUpdateImuUiState())
    val uiState = _uiState.asStateFlow()

    /**
     * initRepository must run first, because both loaders read the repositories it assigns.
     */
    override fun serviceBonded() {
        initRepository()
        getDeviceFirmwareInfo()
        getFirmwarePacks()
    }

    private fun initRepository() {
        firmwareImuRepository = deviceController?.run {
            RepositoryFactory.create(
                deviceIp,
                deviceType,
                VersionRest.V1_0,
                FirmwareImuRepository::class.java,
                Dispatchers.IO
            )
        }
        firmwareEcuRepository = deviceController?.run {
            RepositoryFactory.create(
                deviceIp,
                deviceType,
                VersionRest.V1_0,
                FirmwareEcuRepository::class.java,
                Dispatchers.IO
            )
        }
        // The web OTA entry is shown only when a device controller is present, the same condition
        // createDeviceImuUri needs to return a URI.
        _uiState.update { it.copy(isButtonWebOtaVisible = deviceController != null) }
    }

    fun createDeviceImuUri(): URI? = deviceController?.run {
        SelrivelUtils.getWebOtaImuUri(deviceIp)
    }

    fun onFirmwareSelected(
        position: Int
    ) = _uiState.update {
        // position indexes the current versionPackList, so a position outside that list throws
        // IndexOutOfBoundsException.
        it.copy(currentFirmwarePack = it.versionPackList[position])
    }

    fun updateFirmware() {
        // With no pack selected nothing happens. Otherwise the flashing progress is shown before
        // the coroutine starts.
        _uiState.value.currentFirmwarePack?.also { firmwarePack ->
            _uiState.update { it.copy(isProgressFlashingVisible = true) }
            viewModelScope.launch {
                flashDevice(firmwarePack).onSuccess { firmwareVersion ->
                    _uiState.update {
                        it.copy(
                            isProgressFlashingVisible = false,
                            events = it.events + SettingsUpdateImuEvent.UpdateSuccess
                        )
                    }
                    // The version returned by the device after flashing replaces the displayed
                    // version, so no separate read is needed.
                    updateCurrentVersion(firmwareVersion)
                }
                .onFailure {
                    _uiState.update {
                        it.copy(
                            isProgressFlashingVisible = false,
                            events = it.events + SettingsUpdateImuEvent.UpdateFailed
                        )
                    }
                }
            }
        }
    }

    private suspend fun flashDevice(
        firmwarePack: FirmwarePack
    ): Result<FirmwareVersion> = try {
        // The download must finish before the flash begins. getOrThrow turns a failed Result from
        // either step into an exception, which surfaces at await and becomes Result.failure below.
        // Because this runs in externalScope, leaving the screen cancels only the wait, not the
        // flash.
        val flashResult = externalScope.async {
            val firmwareFile = firmwareFileRepository.downloadFirmwareImu(firmwarePack).getOrThrow()
            firmwareImuRepository!!.updateFirmware(firmwareFile).getOrThrow()
        }
        Result.success(flashResult.await())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }

    private fun getDeviceFirmwareInfo() {
        _uiState.update { it.copy(isProgressVisible = true) }
        viewModelScope.launch {
            // A null repository ends the coroutine after hiding the progress indicator.
            val firmwareInfoResult = firmwareImuRepository?.getFirmwareInfo() ?: run {
                _uiState.update { it.copy(isProgressVisible = false) }
                return@launch
            }
            // updateCurrentVersion also hides the progress indicator. A failure does the same and
            // adds an error message.
            firmwareInfoResult.onSuccess { version -> updateCurrentVersion(version) }
            firmwareInfoResult.onFailure {
                _uiState.update {
                    it.copy(
                        isProgressVisible = false,
                        events = it.events + SettingsUpdateImuEvent.Message(
                            ResText(R.string.device_selrivel_device_settings_update_error_current_firmware)
                        )
                    )
                }
            }
        }
    }

    /**
     * A blank versionName shows "unknown" for both code and name. For example, a version named ""
     * gives two unknown labels, while any other name shows its code and name as plain text.
     */
    private fun updateCurrentVersion(version: FirmwareVersion) = _uiState.update {
        if (version.versionName.isBlank()) it.copy(
            isProgressVisible = false,
            deviceFirmwareVersionCode = ResText(CoreR.string.unknown),
            deviceFirmwareVersionName = ResText(CoreR.string.unknown)
        ) else it.copy(
            isProgressVisible = false,
            deviceFirmwareVersionCode = PlainText(version.getVersionCode()),
            deviceFirmwareVersionName = PlainText(version.versionName)
        )
    }

    private fun getFirmwarePacks() {
        _uiState.update { it.copy(isProgressFirmwarePackListVisible = true) }
        viewModelScope.launch {
            // The ECU version is needed before the pack list can be filtered.
            val firmwareInfoResult = firmwareEcuRepository?.getFirmwareInfo() ?: return@launch
            // The filter below works like this. With an ECU version of V_1_4_13 or V_1_4_14 and a
            // pack list containing V_1_6_2, only that one pack is kept. If V_1_6_2 is missing, the
            // list becomes empty. Any other ECU version passes the whole list through.
            firmwareInfoResult.onSuccess { ecuVersion ->
                deviceController?.let { deviceController ->
                    firmwarePackRepository
                        .getFirmwarePacksImu(deviceController.deviceId)
                        .map {
                            // ECU on ESP32 1.4.13 / 1.4.14 may only be offered IMU 1.6.2
                            if (ecuVersion.version == FirmwareCodes.ESP32.V_1_4_13 ||
                                ecuVersion.version == FirmwareCodes.ESP32.V_1_4_14
                            ) it.find { pack -> pack.versionCode == FirmwareCodes.IMU.V_1_6_2 }?.let { pack ->
                                listOf(
                                    pack
                                )
                            } ?: listOf()
                            else it
                        }
                        .onEach { firmwarePacks ->
                            _uiState.update {
                                // Each emitted list replaces the previous one and preselects its
                                // first pack. An empty list leaves currentFirmwarePack null, so
                                // updateFirmware then does nothing.
                                it.copy(
                                    isProgressFirmwarePackListVisible = false,
                                    versionPackList = firmwarePacks,
                                    currentFirmwarePack = firmwarePacks.firstOrNull()
                                )
                            }
                        }
                        .catch { error ->
                            _uiState.update {
                                // catch ends the flow and reports the error as a message event,
                                // using its message or, if that is null, its toString. collect()
                                // then returns normally.
                                it.copy(
                                    isProgressFirmwarePackListVisible = false,
                                    events = it.events + SettingsUpdateImuEvent.Message(
                                        PlainText(error.message ?: error.toString())
                                    )
                                )
                            }
                        }
                        .collect()
                }
            }
            // A failed ECU read only hides the list progress. The version list stays as it was and
            // no message is added.
            firmwareInfoResult.onFailure {
                _uiState.update { it.copy(isProgressFirmwarePackListVisible = false) }
            }
        }
    }

    /**
     * Every event whose uniqueId matches is removed, so the screen calls this once per shown event
     * to keep it from appearing again.
     */
    fun eventHandled(messageId: Long) = _uiState.update {
        it.copy(
            events = it.events.filter { event -> event.uniqueId != messageId }
        )
    }
}
