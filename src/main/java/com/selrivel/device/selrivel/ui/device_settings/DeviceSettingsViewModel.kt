/*
 * Builds and publishes the device settings screen as a UI state of sorted menu items plus one-off
 * events. The start-up menu set comes from the device type; once the service binds, the view model
 * adds extra menus based on operator type, tilt data, firmware version, simulation visibility and
 * status flags. Every change to the menu map ends by republishing the whole sorted list. Events
 * build up in the state until the UI reports them as handled.
 */
package com.selrivel.device.selrivel.ui.device_settings

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.selrivel.FirmwareCodes
import com.selrivel.core.utils.Text
import com.selrivel.core.utils.ToolboxType
import com.selrivel.device.selrivel.R
import com.selrivel.device.selrivel.data.SimulationMenuRepository
import com.selrivel.device.selrivel.ui.device_settings.adapter.SettingsMenuContent
import com.selrivel.device.selrivel.ui.settings.BaseServiceBinderViewModel
import com.selrivel.selrivel_sdk.data.repository.DeviceConfigRepository
import com.selrivel.selrivel_sdk.data.repository.FirmwareEcuRepository
import com.selrivel.selrivel_sdk.data.repository.factory.RepositoryFactory
import com.selrivel.logger.SelriVelLogger
import com.selrivel.model.DeviceType
import com.selrivel.model.DeviceType.MOVING_BASE
import com.selrivel.model.DeviceType.MOVING_ROVER
import com.selrivel.model.DeviceType.POWERSTEER
import com.selrivel.model.FirmwareVersion
import com.selrivel.model.VersionRest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class DeviceSettingsViewModel(
    application: Application,
    private val deviceType: DeviceType
) : BaseServiceBinderViewModel(application) {

    private val mutex = Mutex()
    private val _uiState = MutableStateFlow(DeviceSettingsUiStates())
    val uiState: StateFlow<DeviceSettingsUiStates> = _uiState.asStateFlow()
    private val simulationMenuRepository: SimulationMenuRepository =
        SimulationMenuRepository(getApplication())

    /**
     * A mutable map keyed by menu tag, so adding a tag that is already present replaces its entry
     * instead of duplicating it.
     */
    private val menus = SettingsMenuContent.getMenus(deviceType)

    init {
        // Publishes the start-up menus, so the list is not empty before the service binds.
        updateMenuListState()
    }

    /**
     * Holds the parsed empty string until the firmware info request succeeds; the simulation check
     * reads it only after that request has finished.
     */
    private var deviceFirmwareVersion: FirmwareVersion = FirmwareVersion.parse("")

    private fun initRepositories() {
        deviceController?.also {
            deviceRepository =
                RepositoryFactory.create(
                    it.deviceIp,
                    it.deviceType,
                    VersionRest.V1_0,
                    DeviceConfigRepository::class.java,
                    Dispatchers.IO
                )

            firmwareRepository =
                RepositoryFactory.create(
                    it.deviceIp,
                    it.deviceType,
                    VersionRest.V1_0,
                    FirmwareEcuRepository::class.java,
                    Dispatchers.IO
                )
        }
    }

    /**
     * Saves the device logs; with no bound controller, it emits no event.
     */
    fun saveLogs() {
        viewModelScope.launch {
            val controller = deviceController ?: return@launch
            SelriVelLogger.getInstance(controller.deviceId).saveDeviceLogsToExternalStorage()
                .onSuccess { directory ->
                    _uiState.update { currentState ->
                        currentState.copy(
                            events = currentState.events + DeviceSettingsEvent.OpenLogFolder(
                                directory
                            )
                        )
                    }
                }
                .onFailure {
                    // The failure becomes a user message event instead of an exception, so the
                    // screen stays usable.
                    _uiState.update { currentState ->
                        currentState.copy(
                            events = currentState.events + DeviceSettingsEvent.Message(
                                Text.ResText(R.string.device_selrivel_device_settings_log_error)
                            )
                        )
                    }

                }
        }
    }

    private var deviceRepository: DeviceConfigRepository? = null

    private var firmwareRepository: FirmwareEcuRepository? = null

    /**
     * Runs when the service binds. It must call initRepositories first, because every request
     * below goes through those repositories; if there is no controller, they stay null and the
     * requests are skipped.
     */
    override fun serviceBonded() {

        if (ToolboxType(getApplication()).isOperatorType) {
            addMenu(
                "raw_json",
                "console",
                "status"
            )
        }

        initRepositories()

        viewModelScope.launch {

            // For a rover or a powersteer, this waits for the first tilt compensation value and
            // adds the tilt menu once. Returning true then ends the collection.
            deviceController?.let { controller ->
                when (controller.deviceType) {
                    MOVING_ROVER, POWERSTEER ->
                        controller.tiltCompensationFlow.first { _ ->
                            addMenu("tilt")
                            true
                        }

                    else -> {}
                }
            }

        }

        viewModelScope.launch {

            // Joined below, so the simulation check and the status check both start after the
            // firmware request has succeeded or failed.
            val firmware = launch {
                firmwareRepository?.getFirmwareInfo()?.onSuccess {
                    deviceFirmwareVersion = it.version
                    checkVersion(it.version)
                }
            }

            firmware.join()

            launch {
                // Starts once the firmware request has finished, so the check sees the device's
                // version; a separate child, so the status check below does not wait on it.
                simulationMenuRepository.menuVisibility.collect { isVisible ->
                    if (isVisible && deviceFirmwareVersion.isSimulationMode && deviceType == POWERSTEER) {
                        addMenu("simulation")
                    } else {
                        removeMenu("simulation")
                    }
                }
            }

            // starts only after the firmware info request has finished
            launch {
                // Uses the controller's device type, unlike the simulation check, which uses the
                // constructor's deviceType.
                when (deviceController?.deviceType) {
                    MOVING_BASE, POWERSTEER -> {
                        val statusFlag = deviceRepository?.getStatusFlags() ?: return@launch
                        statusFlag.onSuccess {
                            // The correction source menu appears only when the status flags report
                            // a radio module.
                            if (it.Asb().hasRadioModule())
                                addMenu("correction_source")
                        }
                    }

                    else -> {}
                }
            }
        }

    }

    /**
     * Only a rover or a powersteer whose firmware is at or above FirmwareCodes.ESP32.V_1_6_9 gains
     * the steering adjustment and powerwheel menus. Firmware below that version, or any other
     * device type, adds nothing.
     */
    private fun checkVersion(deviceFirmwareVersion: FirmwareVersion) {
        if (deviceFirmwareVersion >= FirmwareCodes.ESP32.V_1_6_9) {
            when (deviceType) {
                MOVING_ROVER, POWERSTEER -> {
                    addMenu("steering_adjustment", "powerwheel")
                }
                else -> {}
            }
        }
    }

    /**
     * Adds menus asynchronously under the mutex, so calls from different coroutines apply one at a
     * time. Each tag must resolve through getMenuByTag; an unknown tag throws inside the launched
     * coroutine.
     */
    private fun addMenu(vararg menusTag: String) {
        viewModelScope.launch {
            mutex.withLock {
                menusTag.forEach {
                    val menu = SettingsMenuContent.getMenuByTag(it)!!
                    menus[it] = menu
                }
                updateMenuListState()
                return@launch
            }
        }
    }

    /**
     * Runs at once in the caller's coroutine, without the mutex.
     */
    private fun removeMenu(vararg menusTag: String) {
        menusTag.forEach {
            menus.remove(it)
        }
        updateMenuListState()
    }

    private fun updateMenuListState() {
        _uiState.update { currentState ->
            currentState.copy(menuItemList = menus.values.toList().sortedBy { it.position })
        }
    }

    /**
     * Removes every event with this id. An id that matches nothing leaves the state unchanged.
     */
    fun eventHandled(messageId: Long) {
        _uiState.update { currentState ->
            currentState.copy(events = currentState.events.filterNot { it.uniqueId == messageId })
        }
    }


}
