/*
 * Edits the NTRIP settings of the connected device through a single immutable UI state that the
 * screen observes. When the service binds, a device-specific NtripRepository is built from the
 * controller's IP and type, and the current config is loaded into the state's text fields. User
 * edits go through the change methods. setNtripParams validates the fields and then pushes a new
 * config, while setBaseDefaultNtripParams pushes a config derived from the serial number. Results
 * and failures are appended to the state as events, and the UI removes each one via eventHandled
 * once it has shown it.
 */
package com.selrivel.device.selrivel.ui.settings.ntrip_edit

import android.app.Application
import android.view.View
import androidx.lifecycle.viewModelScope
import com.selrivel.Constants
import com.selrivel.SelrivelRegEx
import com.selrivel.core.utils.Text
import com.selrivel.data.repository.SelrivelDataFactory
import com.selrivel.data.repository.NtripSourcetableRepository
import com.selrivel.device.selrivel.R
import com.selrivel.device.selrivel.ui.settings.BaseServiceBinderViewModel
import com.selrivel.selrivel_sdk.data.repository.NtripRepository
import com.selrivel.selrivel_sdk.data.repository.factory.RepositoryFactory
import com.selrivel.model.DeviceType
import com.selrivel.model.NtripConfig
import com.selrivel.model.VersionRest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SettingsNtripEditViewModel(application: Application) :
    BaseServiceBinderViewModel(application) {

    /**
     * Every change goes through update with copy, so coroutines that finish at the same time don't
     * overwrite each other's fields.
     */
    private val _uiState = MutableStateFlow(SettingsNtripEditUiStates())

    val uiState: StateFlow<SettingsNtripEditUiStates> = _uiState.asStateFlow()

    /**
     * Built at construction and independent of the bound device, so the mountpoint lookup works
     * even before serviceBonded runs.
     */
    private var sourcetableRepository = SelrivelDataFactory.create(
        NtripSourcetableRepository::class.java, Dispatchers.IO
    )

    /**
     * Stays null until serviceBonded finds a deviceController; the coroutines that read it return
     * early while it is null.
     */
    private var ntripRepository: NtripRepository? = null
    /**
     * Holds only the job started by applyNtrip; a later call overwrites the reference, and the
     * load and mountpoint coroutines are not tracked here.
     */
    private var requestJob: Job? = null

    override fun serviceBonded() {
        // Must run before getNtripParams, whose coroutine reads ntripRepository.
        initRepository()
        getNtripParams()

        // The restore button is only ever made visible here, for BASE devices; for other device
        // types it keeps the state's default value.
        if (deviceController?.deviceType == DeviceType.BASE) {
            _uiState.update { it.copy(restoreButtonVisibility = View.VISIBLE) }
        }
    }

    private fun initRepository() {
        deviceController?.let {
            ntripRepository = RepositoryFactory.create(
                it.deviceIp,
                it.deviceType,
                VersionRest.V1_0,
                NtripRepository::class.java,
                Dispatchers.IO
            )
        }
    }

    fun getNtripMountpointList() {
        _uiState.update { it.copy(isMountpointLoading = true) }
        // Reads the address and port as they are in the state right now, so edits made after this
        // call don't affect the request.
        val address = uiState.value.address
        // A port that is not a number, such as "" or "21a", is sent as 0 instead of failing here.
        val port = try {
            uiState.value.port.toInt()
        } catch (e: Exception) {
            0
        }

        viewModelScope.launch {
            // Both outcomes clear the loading flag. Success queues a ShowMountpointList event with
            // the fetched list, and failure queues an error message.
            sourcetableRepository.getSourcetableList(address, port).fold({ mountpointList ->
                _uiState.update {
                    it.copy(
                        isMountpointLoading = false,
                        events = it.events + SettingsNtripEditEvent.ShowMountpointList(mountpointList)
                    )
                }
            }, {
                _uiState.update {
                    it.copy(
                        isMountpointLoading = false,
                        events = it.events + SettingsNtripEditEvent.Message(Text.ResText(R.string.device_selrivel_device_settings_ntrip_error_get_mountpoints))
                    )
                }
            })
        }
    }

    private fun getNtripParams() {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }

            val repos = ntripRepository ?: return@launch

            // Copies the device config into the editable string fields; the port is converted to
            // text, for example 2101 becomes "2101".
            repos.getNtripConfig().fold({ config ->
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        address = config.address.getAddressByType(),
                        port = config.port.toString(),
                        mountpoint = config.mountpoint,
                        login = config.auth.login,
                        password = config.auth.password
                    )
                }
            }, {
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        events = it.events + SettingsNtripEditEvent.Message(Text.ResText(R.string.device_selrivel_device_settings_ntrip_error_get_settings))
                    )
                }
            })
        }
    }

    fun setNtripParams() {
        // checkFields has already confirmed that the port parses, so the toInt below can't throw.
        if (!checkFields()) return

        applyNtrip(
            NtripConfig.create(
                uiState.value.address,
                uiState.value.port.toInt(),
                uiState.value.mountpoint,
                uiState.value.login,
                uiState.value.password
            )
        )
    }

    fun setBaseDefaultNtripParams() {

        // Nothing is sent when there is no controller or device id, or when the id doesn't match
        // DEVICE_ID_PATTERN.
        val serialNumber = deviceController?.deviceId ?: return

        if (!SelrivelRegEx.DEVICE_ID_PATTERN.matches(serialNumber)) return

        applyNtrip(
            NtripConfig.createBySerialNumber(Constants.CASTER_IP, Constants.CASTER_PORT, serialNumber)
        )
    }

    private fun applyNtrip(ntrip: NtripConfig) {
        requestJob = viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }

            val repos = ntripRepository ?: return@launch

            // On success the fields are refreshed from the config the device returned rather than
            // from what was sent, and a RebootDevice event is queued.
            repos.setNtripConfig(ntrip).fold({ config ->
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        address = config.address.getAddressByType(),
                        port = config.port.toString(),
                        mountpoint = config.mountpoint,
                        login = config.auth.login,
                        password = config.auth.password,
                        events = it.events + SettingsNtripEditEvent.RebootDevice
                    )
                }
            }, {
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        events = it.events + SettingsNtripEditEvent.Message(Text.ResText(R.string.device_selrivel_device_settings_ntrip_error_setup))
                    )
                }
            })
        }
    }

    fun changeAddress(address: String) {
        // Each edit trims the value and clears that field's error text. Login and password are
        // stored untrimmed and have no error fields.
        _uiState.update { it.copy(address = address.trim(), addressError = Text.PlainText("")) }
    }

    fun changePort(port: String) {
        _uiState.update { it.copy(port = port.trim(), portError = Text.PlainText("")) }
    }

    fun changeMountpoint(mountpoint: String) {
        _uiState.update {
            it.copy(
                mountpoint = mountpoint.trim(), mountpointError = Text.PlainText("")
            )
        }
    }

    fun changeLogin(login: String) {
        _uiState.update { it.copy(login = login) }
    }

    fun changePassword(password: String) {
        _uiState.update { it.copy(password = password) }
    }

    /**
     * Runs every check instead of stopping at the first failure, so all bad fields show their
     * errors together. For example, address "", port "21a" and mountpoint "X" set the address and
     * port errors and return false.
     */
    private fun checkFields(): Boolean {
        var result = true

        if (uiState.value.address.trim().isEmpty()) {
            setAddressError()
            result = false
        }
        if (uiState.value.port.toIntOrNull() == null) {
            setPortError()
            result = false
        }
        if (uiState.value.mountpoint.trim().isEmpty()) {
            setMountpointError()
            result = false
        }

        // Base stations outside the known list may not use this port/mountpoint combination
        if (deviceController?.deviceType == DeviceType.BASE && Constants.SELRIVEL_NTRIP_BASE_LIST.contains(
                deviceController?.deviceId
            ).not()
        ) {
            try {
                // This combination is rejected only for BASE devices whose id is not in
                // SELRIVEL_NTRIP_BASE_LIST. A port that is not a number skips this check instead
                // of failing it.
                if (uiState.value.port.toInt() == Constants.CASTER_PORT && uiState.value.mountpoint == Constants.MOUNT_POINT) {
                    setMountpointForbiddenError()
                    result = false
                }
            } catch (_: Exception) {
            }
        }

        // The result is false if any of the checks above failed.
        return result
    }

    private fun setAddressError() {
        _uiState.update {
            it.copy(addressError = Text.ResText(R.string.device_selrivel_device_settings_ntrip_error_empty_address))
        }
    }

    private fun setPortError() {
        _uiState.update {
            it.copy(portError = Text.ResText(R.string.device_selrivel_device_settings_ntrip_error_empty_port))
        }
    }

    private fun setMountpointError() {
        _uiState.update {
            it.copy(mountpointError = Text.ResText(R.string.device_selrivel_device_settings_ntrip_error_empty_mountpoint))
        }
    }

    private fun setMountpointForbiddenError() {
        _uiState.update {
            it.copy(mountpointError = Text.ResText(R.string.device_selrivel_device_settings_ntrip_error_forbidden_mountpoint))
        }
    }

    fun cancelRequest() {
        // Cancels only the latest applyNtrip job; loading the config and fetching mountpoints
        // can't be cancelled this way.
        requestJob?.cancel()
    }

    fun eventHandled(messageId: Long) {
        // Removes every event whose uniqueId matches; an unknown id leaves the list unchanged.
        _uiState.update { it.copy(events = it.events.filterNot { event -> event.uniqueId == messageId }) }
    }
}
