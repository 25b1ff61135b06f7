/*
 * Keeps the radio settings screen state in a StateFlow that starts with isLoading true, so the
 * fragment shows the sync dialog immediately.
 */
package com.selrivel.device.selrivel.ui.settings.radio

import android.app.Application
import com.selrivel.device.selrivel.ui.settings.BaseServiceBinderViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class SettingsRadioViewModel(application: Application) : BaseServiceBinderViewModel(application) {

    private val _uiState = MutableStateFlow(SettingsRadioUiStates(isLoading = true))
    val uiState: StateFlow<SettingsRadioUiStates> = _uiState.asStateFlow()

    private var requestJob: Job? = null

    fun cancelRequest() {
        requestJob?.cancel()
    }

    fun eventHandled(messageId: Long) {
        // update applies atomically; only events whose id matches are removed, and an unknown id
        // leaves the list unchanged.
        _uiState.update { state ->
            state.copy(
                events = state.events.filterNot { it.uniqueId == messageId }
            )
        }
    }

    override fun serviceBonded() {}

}
