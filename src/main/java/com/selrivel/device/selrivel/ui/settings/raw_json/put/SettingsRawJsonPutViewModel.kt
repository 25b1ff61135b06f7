/*
 * Holds the state of the raw JSON request screen. The request text is loaded from preferences and
 * saved back to them as it changes. A repository is built from the bound device controller.
 * sendRequest sends the current text and puts the reply or the error into the state. A request can
 * reach the device only after serviceBonded has created the repository; until then sendRequest
 * ends at once.
 */
package com.selrivel.device.selrivel.ui.settings.raw_json.put

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.selrivel.device.selrivel.ui.settings.BaseServiceBinderViewModel
import com.selrivel.selrivel_sdk.data.repository.RawJsonRepository
import com.selrivel.selrivel_sdk.data.repository.factory.RepositoryFactory
import com.selrivel.model.VersionRest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class SettingsRawJsonPutViewModel(
    application: Application,
    private val preferences: SettingsRawJsonPutPreferences
) :
    BaseServiceBinderViewModel(application) {

    /**
     * Stays null until serviceBonded finds a non-null deviceController.
     */
    private var repository: RawJsonRepository? = null

    private val _uiState = MutableStateFlow(SettingsRawJsonPutUiStates(requestText = preferences.request))
    val uiState: StateFlow<SettingsRawJsonPutUiStates> = _uiState.asStateFlow()

    /**
     * Kept so cancelRequest can cancel the most recently launched send.
     */
    private var requestJob: Job? = null

    override fun serviceBonded() {
        deviceController?.let {
            repository = RepositoryFactory.create(
                it.deviceIp,
                it.deviceType,
                VersionRest.V1_0,
                RawJsonRepository::class.java,
                Dispatchers.IO
            )
        }
    }

    fun sendRequest() {
        // Loading is shown before the coroutine starts, so the missing-repository branch below has
        // to clear it again.
        _uiState.update { it.copy(isLoading = true) }
        requestJob = viewModelScope.launch {
            val repository = repository ?: run {
                _uiState.update { it.copy(isLoading = false) }
                return@launch
            }
            val command = uiState.value.requestText
            val result = repository.sendRawJson(command)

            result.onSuccess { message ->
                _uiState.update {
                    // On success any earlier error name is cleared, so an old failure is not shown
                    // next to the new reply.
                    it.copy(isLoading = false, responseText = message, responseError = "")
                }
            }

            result.onFailure { throwable ->
                _uiState.update {
                    // On failure the exception message becomes the response text (empty if it has
                    // none), and the exception class name is stored as the error.
                    it.copy(
                        isLoading = false,
                        responseText = throwable.localizedMessage ?: "",
                        responseError = throwable.javaClass.name
                    )
                }
            }
        }
    }

    fun changeRequestText(request: String) {
        _uiState.update {
            it.copy(requestText = request)
        }

        // Saved so a later instance of this screen starts with the same request text.
        preferences.request = request
    }

    fun cancelRequest() {
        requestJob?.let {
            it.cancel()
        }
    }

    fun writeTemplate() {
        _uiState.update {
            // Only the state changes here; preferences.request keeps its previous value.
            it.copy(requestText = preferences.getDefaultValue())
        }
    }
}
