/*
 * Reboots a device through a repository that is built once the service binds, and exposes the
 * outcome as a state flow. serviceBonded enables the controls and builds the repository from
 * deviceController's address and type. rebootDevice disables the controls and calls reboot in a
 * coroutine. When a response comes back, it re-enables the controls and queues a success or error
 * event. The screen passes each event's uniqueId to eventHandled to remove it from the list.
 */
package com.selrivel.device.selrivel.ui.settings.reboot

import android.app.Application

import androidx.lifecycle.viewModelScope

import com.selrivel.core.utils.Text
import com.selrivel.device.selrivel.R
import com.selrivel.device.selrivel.ui.settings.BaseServiceBinderViewModel
import com.selrivel.selrivel_sdk.data.repository.DeviceConfigRepository
import com.selrivel.selrivel_sdk.data.repository.factory.RepositoryFactory
import com.selrivel.model.VersionRest

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class RebootViewModel(
    application: Application
) : BaseServiceBinderViewModel(application) {
    /**
     * Stays null until initRepository runs with a deviceController present; while it is null,
     * rebootDevice sends no request.
     */
    private var deviceRepository: DeviceConfigRepository? = null

    private val _uiState = MutableStateFlow(RebootUiState())
    val uiState: StateFlow<RebootUiState> = _uiState.asStateFlow()

    override fun serviceBonded() {
        // Controls are enabled before the repository is built, in the same call.
        _uiState.update { it.copy(isControllerEnable = true) }

        initRepository()
    }

    private fun initRepository() {
        deviceController?.let { controller ->
            deviceRepository = RepositoryFactory.create(
                controller.deviceIp,
                controller.deviceType,
                VersionRest.V1_0,
                DeviceConfigRepository::class.java,
                Dispatchers.IO
            )
        }
    }

    fun rebootDevice() {
        // Controls are disabled while the request runs; only a returned response turns them back
        // on.
        _uiState.update { it.copy(isControllerEnable = false) }

        viewModelScope.launch {
            deviceRepository?.reboot()?.let { response ->
                if (response.isSuccess) {
                    _uiState.update {
                        it.copy(
                            isControllerEnable = true,
                            events = it.events
                                .plus(RebootEvent.Message(Text.ResText(R.string.device_selrivel_device_settings_reboot_success)))
                                .plus(RebootEvent.DismissDialog)
                        )
                    }
                }
                // A failed result carries an exception; it adds only the error message, with no
                // DismissDialog.
                response.exceptionOrNull()?.let {
                    _uiState.update {
                        it.copy(
                            isControllerEnable = true,
                            events = it.events
                                .plus(RebootEvent.Message(Text.ResText(R.string.device_selrivel_device_settings_reboot_error)))
                        )
                    }
                }
            }
        }
    }

    fun eventHandled(messageId: Long) {
        // Removes every event whose uniqueId matches; an unknown id leaves the list as it was.
        _uiState.update { it.copy(events = it.events.filterNot {e -> e.uniqueId == messageId}) }
    }
}
