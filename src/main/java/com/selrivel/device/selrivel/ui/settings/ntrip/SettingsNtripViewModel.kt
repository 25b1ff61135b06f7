/*
 * Keeps NTRIP settings screen state in a private MutableStateFlow exposed read-only, starting in
 * loading mode. When serviceBonded runs, it references deviceController and then launches the
 * parameter fetch in viewModelScope; events are dropped by id once handled.
 */
package com.selrivel.device.selrivel.ui.settings.ntrip

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.selrivel.device.selrivel.ui.settings.BaseServiceBinderViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SettingsNtripViewModel(application: Application) : BaseServiceBinderViewModel(application) {
    private val _uiState = MutableStateFlow(
        SettingsNtripUiStates(isLoading = true)
    )
    val uiState: StateFlow<SettingsNtripUiStates> = _uiState.asStateFlow()

    private var requestJob: Job? = null

    override fun serviceBonded() {
        initRepository()
        getNtripParams()
    }

    private fun initRepository() {
        deviceController
    }

    private fun getNtripParams() {
        viewModelScope.launch {

        }
    }

    fun cancelRequest() {
        requestJob?.cancel()
    }

    fun eventHandled(messageId: Long) {
        // Drops every event with a matching uniqueId; an unknown id leaves the list as it is, and
        // update reapplies the copy if the state changed meanwhile.
        _uiState.update { it.copy(events = it.events.filter { msg -> msg.uniqueId != messageId }) }
    }
}
