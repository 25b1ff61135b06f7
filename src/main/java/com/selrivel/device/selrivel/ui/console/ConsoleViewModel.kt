/*
 * Collects raw NMEA lines from the base class's deviceController and keeps them as a capped list
 * in one state flow, together with the auto-scroll and playing flags. requestJob holds the running
 * collection, and cancelRequest stops it. toggleStream flips the playing flag first and then
 * starts or cancels collection to match. If deviceController or its flow is null, the launched job
 * finishes without collecting anything.
 */
package com.selrivel.device.selrivel.ui.console

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.selrivel.device.selrivel.ui.settings.BaseServiceBinderViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ConsoleViewModel(application: Application) : BaseServiceBinderViewModel(application) {

    companion object {
        /**
         * Log size at which trimming starts.
         */
        private const val MAX_LOG_SIZE = 1000
    }

    private val _uiState = MutableStateFlow(ConsoleUiState())
    val uiState: StateFlow<ConsoleUiState> = _uiState.asStateFlow()
    private var requestJob: Job? = null

    /**
     * Collection starts as soon as the service is reported bound; the playing flag already
     * defaults to true.
     */
    override fun serviceBonded() {
        getNmeaStream()
    }

    private fun getNmeaStream() {
        // Only the most recently launched job is kept here, so cancelRequest affects only that
        // one.
        requestJob = viewModelScope.launch {
            deviceController?.nmeaRawFlow?.collect { value ->
                _uiState.update { state ->
                    mutableListOf<String>().let { new ->
                        val logSize = state.logs.size
                        // Once the limit is reached, the oldest third of the log is dropped
                        if (logSize < MAX_LOG_SIZE) {
                            new.addAll(state.logs)
                        } else {
                            // For example, at 1000 lines this keeps indices 333 to 999, which is
                            // 667 lines, and then appends the new line, giving 668.
                            new.addAll(state.logs.subList(logSize / 3, logSize))
                        }
                        new.add(value)
                        // Builds a new list on each update instead of changing the previous
                        // state's list.
                        state.copy(logs = new.toList())
                    }
                }
            }
        }
    }

    fun switchChange(isChecked: Boolean) {
        _uiState.update {
            it.copy(isScrollDown = isChecked)
        }
    }

    fun cancelRequest() {
        requestJob?.cancel()
    }

    fun toggleStream() {
        _uiState.update {
            it.copy(isStreamPlaying = !it.isStreamPlaying)
        }
        // Reads the flag after the update, so collection starts when it has just turned on and
        // stops when it has just turned off.
        if (uiState.value.isStreamPlaying) {
            getNmeaStream()
        } else {
            cancelRequest()
        }
    }
}
