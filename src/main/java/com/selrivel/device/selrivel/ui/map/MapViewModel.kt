/*
 * Holds the map screen state in a state flow that starts out loading. It removes events by id once
 * the fragment reports them handled.
 */
package com.selrivel.device.selrivel.ui.map

import android.app.Application
import com.selrivel.device.selrivel.ui.settings.BaseServiceBinderViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class MapViewModel(application: Application) : BaseServiceBinderViewModel(application) {

    private var requestJob: Job? = null

    private val _uiState = MutableStateFlow(MapUiStates(isLoading = true))
    val uiState: StateFlow<MapUiStates> = _uiState.asStateFlow()

    override fun serviceBonded() {

    }

    fun cancelRequest() {
        // Does nothing while no job is stored.
        requestJob?.cancel()
    }

    fun eventHandled(messageId: Long) {

        // update applies the change atomically, retrying on concurrent writes. Filtering removes
        // every event with the id, and an unknown id leaves the list unchanged.
        _uiState.update {

            val events = it
                .events
                .filterNot { event ->
                    event.uniqueId == messageId
                }

            it.copy(
                events = events,
            )
        }
    }
}
