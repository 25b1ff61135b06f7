/*
 * Holds the state of the RS232 baud-rate settings screen for a device reached through a bound
 * service. When serviceBonded runs, it builds a repository from the device controller's IP and
 * type and reads the current baud rate. A successful read fills the state with that value and with
 * the choices from Constants.BAUD_RATE_LIST. A selection made by index is sent back as an integer.
 * Outcomes are appended to the state as events, which the screen removes by id once handled.
 */
package com.selrivel.device.selrivel.ui.settings.rs232

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.selrivel.Constants
import com.selrivel.core.utils.Text
import com.selrivel.device.selrivel.R
import com.selrivel.device.selrivel.ui.settings.BaseServiceBinderViewModel
import com.selrivel.selrivel_sdk.data.repository.Rs232Repository
import com.selrivel.selrivel_sdk.data.repository.factory.RepositoryFactory
import com.selrivel.model.VersionRest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SettingsRs232ViewModel(
    application: Application
) : BaseServiceBinderViewModel(application) {

    /**
     * Stays null when deviceController is null; both requests then return early, leaving isLoading
     * true.
     */
    private var rs232Repository: Rs232Repository? = null
    /**
     * Only setRs232Settings stores its job here, so cancelRequest cannot stop the initial read.
     */
    private var requestJob: Job? = null

    /**
     * Starts as loading so the screen shows progress before the service is bound.
     */
    private val _uiState = MutableStateFlow(SettingsRs232UiStates(isLoading = true))
    val uiState: StateFlow<SettingsRs232UiStates> = _uiState.asStateFlow()

    /**
     * The repository must be built before the read, otherwise getRs232Settings returns without
     * changing the state.
     */
    override fun serviceBonded() {
        initRepository()
        getRs232Settings()
    }

    private fun initRepository() {
        deviceController?.let {
            rs232Repository = RepositoryFactory.create(
                it.deviceIp,
                it.deviceType,
                VersionRest.V1_0,
                Rs232Repository::class.java,
                Dispatchers.IO,
            )
        }
    }

    private fun getRs232Settings() {
        _uiState.update {
            it.copy(isLoading = true)
        }
        viewModelScope.launch {
            // A null repository ends the coroutine here with isLoading still true.
            val result = rs232Repository?.getRs232() ?: return@launch
            result
                .onSuccess { response ->
                    val baudRate = response
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            isButtonSetEnabled = true,
                            currentBaudRate = baudRate.toString(),
                            baudRateList = Constants.BAUD_RATE_LIST.map { it.toString() }
                        )
                    }
                }
                .onFailure {
                    // A failed read disables the set button and queues two events, a message and
                    // DeviceNotResponse.
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            isButtonSetEnabled = false,
                            events = it.events + SettingsRs232Event.Message(Text.ResText(R.string.device_selrivel_device_settings_rs232_error_get_settings)) + SettingsRs232Event.DeviceNotResponse
                        )
                    }
                }
        }
    }

    fun setRs232Settings() {
        _uiState.update {
            it.copy(isLoading = true)
        }
        requestJob = viewModelScope.launch {
            // currentBaudRate must be a decimal integer string, as the entries mapped from
            // BAUD_RATE_LIST are; otherwise parseInt throws NumberFormatException.
            val result = rs232Repository?.setRs232(
                Integer.parseInt(uiState.value.currentBaudRate)
            ) ?: return@launch
            result
                .onSuccess { response ->
                    _uiState.update {
                        // The device's reply replaces the selection; for example, sending 9600 and
                        // getting 9600 back keeps "9600".
                        it.copy(
                            isLoading = false,
                            currentBaudRate = response.toString(),
                            events = it.events + SettingsRs232Event.SetupSuccess
                        )
                    }
                }
                .onFailure {
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            events = it.events + SettingsRs232Event.Message(Text.ResText(R.string.device_selrivel_device_settings_rs232_error_setup))
                        )
                    }
                }
        }
    }

    /**
     * position indexes baudRateList, so position 0 picks its first entry; an index outside the
     * list throws.
     */
    fun changeBaudRate(position: Int) {
        _uiState.update {
            it.copy(
                currentBaudRate = uiState.value.baudRateList[position]
            )
        }
    }

    fun cancelRequest() {
        requestJob?.cancel()
    }

    /**
     * Drops every event whose uniqueId matches; an unknown id leaves the list unchanged.
     */
    fun eventHandled(messageId: Long) {
        _uiState.update {
            it.copy(
                events = it.events.filterNot { it.uniqueId == messageId }
            )
        }
    }
}
