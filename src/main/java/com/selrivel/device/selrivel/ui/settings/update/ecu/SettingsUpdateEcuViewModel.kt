/*
 * Drives the ECU firmware settings screen, holding all of its display data and pending one-shot
 * events in a single immutable state flow. Once the service is bound, it builds device-specific
 * repositories, reads the firmware currently on the device and loads the list of firmware packs
 * that can be installed. The user picks a pack and either flashes it or reverts to factory
 * firmware. The work runs in an external scope and is awaited from the view model scope. Each
 * outcome is added to the state's event list and stays there until eventHandled removes it. The
 * flashing paths dereference the device repository with !!, so they rely on serviceBonded having
 * built it first.
 */
package com.selrivel.device.selrivel.ui.settings.update.ecu

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.selrivel.core.resources.R as CoreR
import com.selrivel.core.utils.Text
import com.selrivel.data.model.FirmwarePack
import com.selrivel.data.repository.SelrivelDataFactory
import com.selrivel.data.repository.FirmwareFileRepository
import com.selrivel.data.repository.FirmwarePackRepository
import com.selrivel.device.selrivel.R
import com.selrivel.device.selrivel.ui.settings.BaseServiceBinderViewModel
import com.selrivel.selrivel_sdk.data.repository.FirmwareEcuRepository
import com.selrivel.selrivel_sdk.data.repository.RawJsonRepository
import com.selrivel.selrivel_sdk.data.repository.factory.RepositoryFactory
import com.selrivel.selrivel_sdk.model.FirmwareEcu
import com.selrivel.selrivel_sdk.utils.SelrivelUtils
import com.selrivel.model.VersionRest
import java.net.URI
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * externalScope runs the flashing jobs; awaiting them from viewModelScope means a cancelled screen
 * stops waiting, but the async job itself is only cancelled with externalScope.
 */
class SettingsUpdateEcuViewModel(
        application: Application,
        private val externalScope: CoroutineScope
    ) : BaseServiceBinderViewModel(application) {

    /**
     * Stays null until initRepository finds a device controller; getDeviceFirmwareInfo tolerates
     * null, but flashFactory and flashDevice use !!.
     */
    private var firmwareRepository: FirmwareEcuRepository? = null
    private var rawJsonRepository: RawJsonRepository? = null

    private val firmwarePackRepository = SelrivelDataFactory.create(FirmwarePackRepository::class.java, Dispatchers.IO)
    private val firmwareFileRepository = SelrivelDataFactory.create(FirmwareFileRepository::class.java, Dispatchers.IO)

    /**
     * Every change goes through update with copy, so concurrent coroutines each apply their change
     * to the latest state rather than overwriting one another.
     */
    private val _uiState = MutableStateFlow(SettingsUpdateEcuUiState())
    val uiState = _uiState.asStateFlow()

    /**
     * initRepository must run first, because getDeviceFirmwareInfo reads firmwareRepository and
     * otherwise only clears its progress flag.
     */
    override fun serviceBonded() {
        initRepository()
        getDeviceFirmwareInfo()
        getFirmwarePacks()
    }

    /**
     * Without a device controller both repositories stay null and the web OTA button is not
     * switched on here.
     */
    private fun initRepository() {
        deviceController?.let {
                firmwareRepository = RepositoryFactory.create(
                    deviceIp = it.deviceIp,
                    deviceType = it.deviceType,
                    versionRest = VersionRest.V1_0,
                    modelClass = FirmwareEcuRepository::class.java,
                    ioDispatcher = Dispatchers.IO
                )
                rawJsonRepository = RepositoryFactory.create(
                    deviceIp = it.deviceIp,
                    deviceType = it.deviceType,
                    versionRest = VersionRest.V1_0,
                    modelClass = RawJsonRepository::class.java,
                    ioDispatcher = Dispatchers.IO
                )
                _uiState.update { state -> state.copy(isButtonWebOtaVisible = true) }
            }
    }

    /**
     * Returns null when no device controller is available.
     */
    fun createDeviceUri(): URI? {
        deviceController?.let {
            return SelrivelUtils.getWebOtaUri(
                ip = it.deviceIp,
                type = it.deviceType
            )
        }
        return null
    }

   /**
    * position must be a valid index into the versionPackList held in the current state.
    */
   fun onFirmwareSelected(position: Int) {
       _uiState.update { currentState ->
           currentState.copy(
               currentFirmwarePack = currentState.versionPackList[position]
           )
       }
   }

    /**
     * Shows the flashing progress at once; the coroutine below then records exactly one of
     * UpdateSuccess or UpdateFailed and hides the progress.
     */
    fun backToFactory() {
        _uiState.update { currentState ->
            currentState.copy(
                isProgressFlashingVisible = true
            )
        }

        viewModelScope.launch {
            val result = flashFactory()

            if(result.isSuccess) {
                val firmwareEcu = result.getOrThrow()
                _uiState.update { currentState ->
                    currentState.copy(
                        events = currentState.events + SettingsUpdateEcuEvent.UpdateSuccess,
                        isProgressFlashingVisible = false,
                    )
                }
                // Refreshes the shown version from the firmware the device reported after the
                // revert, which also clears isProgressVisible.
                updateCurrentVersion(firmwareEcu)
            }

            if(result.isFailure) {
                _uiState.update { currentState ->
                    currentState.copy(
                        events = currentState.events + SettingsUpdateEcuEvent.UpdateFailed,
                        isProgressFlashingVisible = false,
                    )
                }
            }
        }
    }

    /**
     * CancellationException is rethrown so that cancellation propagates instead of turning into a
     * Result.failure and an UpdateFailed event; any other exception, including one thrown by
     * getOrThrow, becomes a failure.
     */
    private suspend fun flashFactory() : Result<FirmwareEcu> {
        return try {
            val firmwareEcu = externalScope.async {
                firmwareRepository!!.revertToFactoryFirmware().getOrThrow()
            }.await()

            Result.success(firmwareEcu)

        } catch (e: CancellationException){
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    fun updateFirmware() {
        // Reads a snapshot of the selection; if no pack is selected, the call does nothing, with
        // no progress and no event.
        val firmwarePack = uiState.value.currentFirmwarePack
        if (firmwarePack != null) {
            _uiState.update { currentState ->
                currentState.copy(
                    isProgressFlashingVisible = true
                )
            }

            viewModelScope.launch {
                val result = flashDevice(firmwarePack)

                if(result.isSuccess) {
                    val firmwareEcu = result.getOrThrow()
                    _uiState.update { currentState ->
                        currentState.copy(
                            events = currentState.events + SettingsUpdateEcuEvent.UpdateSuccess,
                            isProgressFlashingVisible = false,
                        )
                    }
                    updateCurrentVersion(firmwareEcu)
                }

                if(result.isFailure) {
                    _uiState.update { currentState ->
                        currentState.copy(
                            events = currentState.events + SettingsUpdateEcuEvent.UpdateFailed,
                            isProgressFlashingVisible = false,
                        )
                    }
                }
            }
        }
    }

    /**
     * Downloads the pack's file for the device type, flashes it and, if the pack has update JSON,
     * sends that as well; a failure at any step makes the whole result a failure, even after the
     * firmware was written.
     */
    private suspend fun flashDevice(firmwarePack: FirmwarePack) : Result<FirmwareEcu> {
        return try {
            val firmwareEcu = externalScope.async {
                val firmwareFile = firmwareFileRepository.
                        downloadFirmwareEcu(pack = firmwarePack, deviceType = deviceController!!.deviceType).getOrThrow()
                val firmwareEcu = firmwareRepository!!.updateFirmware(firmwareFile).getOrThrow()
                if(firmwarePack.updateJson.isNotBlank()) {
                    // Waits one second after flashing before the JSON is sent.
                    delay(1000)
                    // If rawJsonRepository is null the JSON is skipped silently and the result
                    // still succeeds.
                    rawJsonRepository?.sendRawJson(firmwarePack.updateJson)?.getOrThrow()
                }
                return@async firmwareEcu
            }.await()

            Result.success(firmwareEcu)

        } catch (e: CancellationException){
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Turns the progress indicator on; a success path clears it through updateCurrentVersion, a
     * failure path with its message, and a missing repository with a plain state reset.
     */
    private fun getDeviceFirmwareInfo() {
        _uiState.update { currentState ->
            currentState.copy(
                isProgressVisible = true
            )
        }

        viewModelScope.launch {
            // The elvis branch runs only when firmwareRepository is null, because the let block
            // always ends in an update call that yields Unit.
            firmwareRepository?.let {
                val result = it.getFirmwareInfo()

                if (result.isSuccess) {
                    val firmwareEcu = result.getOrThrow()
                    updateCurrentVersion(firmwareEcu)
                }

                if(result.isFailure) {
                    _uiState.update { currentState ->
                        currentState.copy(
                            events = currentState.events + SettingsUpdateEcuEvent.Message(
                                message = Text.ResText(R.string.device_selrivel_device_settings_update_error_current_firmware)
                            ),
                            isProgressVisible = false
                        )
                    }
                }
            } ?: _uiState.update { currentState -> currentState.copy(isProgressVisible = false) }
        }
    }

    /**
     * A blank versionName shows the "unknown" resource in both version fields; otherwise the
     * version code and name are shown as plain text.
     */
    private fun updateCurrentVersion(firmwareEcu: FirmwareEcu) {
        _uiState.update { currentState ->
            if(firmwareEcu.version.versionName.isBlank()) {
                currentState.copy(
                    deviceFirmwareVersionCode = Text.ResText(CoreR.string.unknown),
                    deviceFirmwareVersionName = Text.ResText(CoreR.string.unknown),
                    isButtonFactoryVisible = firmwareEcu.partitionName != "factory",
                    isProgressVisible = false
                )
            } else {
                currentState.copy(
                    deviceFirmwareVersionCode = Text.PlainText(firmwareEcu.version.getVersionCode()),
                    deviceFirmwareVersionName = Text.PlainText(firmwareEcu.version.versionName),
                    isButtonFactoryVisible = firmwareEcu.partitionName != "factory",
                    isProgressVisible =  false
                )
            }
        }
    }

    /**
     * Collects the pack flow for this device; nothing happens apart from the progress flag when
     * there is no device controller.
     */
    private fun getFirmwarePacks() {
        _uiState.update { currentState ->
            currentState.copy(isProgressFirmwarePackListVisible = true)
        }

        viewModelScope.launch {
            deviceController?.let { deviceController ->
                firmwarePackRepository.getFirmwarePacksEcu(
                    serialNumber = deviceController.deviceId,
                    deviceType = deviceController.deviceType
                )
                    .onEach { versionPackList ->
                        _uiState.update { currentState ->
                            currentState.copy(
                                versionPackList = versionPackList,
                                currentFirmwarePack = versionPackList.firstOrNull(),
                                isProgressFirmwarePackListVisible = false
                            )
                        }
                    }
                    .catch { error ->
                        _uiState.update { currentState ->
                            currentState.copy(
                                events = currentState.events + SettingsUpdateEcuEvent.Message(
                                    message = Text.PlainText(error.localizedMessage ?: error.toString())
                                ),
                                isProgressFirmwarePackListVisible = false
                            )
                        }
                    }
                    .collect()
            }
        }
    }

    /**
     * Removes every event whose uniqueId matches; an unknown id leaves the state unchanged.
     */
    fun eventHandled(messageId: Long) {
        _uiState.update { currentState ->
            currentState.copy(
                events = currentState.events.filter { it.uniqueId != messageId },
            )
        }
    }
}
