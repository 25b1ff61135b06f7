/*
 * Runs a screen that sends raw request lines to the connected device and shows the reply. When the
 * service binds, it builds a repository from the controller's address and type and decides whether
 * a page can be chosen. sendRequest reads the current request text and page and calls the
 * repository on viewModelScope. The outcome fills the response fields and clears isLoading. The
 * request text is written to preferences on each edit and read back at construction, so the
 * repository must exist before a request can return anything.
 */
package com.selrivel.device.selrivel.ui.settings.raw_json.get

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.selrivel.device.selrivel.ui.settings.BaseServiceBinderViewModel
import com.selrivel.selrivel_sdk.data.repository.RawJsonRepository
import com.selrivel.selrivel_sdk.data.repository.factory.RepositoryFactory
import com.selrivel.selrivel_sdk.model.PathPage
import com.selrivel.model.DeviceType
import com.selrivel.model.VersionRest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class SettingsRawJsonGetViewModel(
    application: Application,
    private val preferences: SettingsRawJsonGetPreferences
) : BaseServiceBinderViewModel(application) {

    /**
     * Starts from the stored request text, so the last edit reappears when the screen is rebuilt.
     */
    private val _uiState = MutableStateFlow(
        SettingsRawJsonGetUiStates(
            requestText = preferences.request
        )
    )
    val uiState: StateFlow<SettingsRawJsonGetUiStates> = _uiState
        .asStateFlow()

    /**
     * Stays null until serviceBonded finds a controller.
     */
    private var repository: RawJsonRepository? = null
    /**
     * Keeps only the most recently launched request, which is the one cancelRequest stops.
     */
    private var requestJob: Job? = null

    override fun serviceBonded() {
        // With no controller, nothing happens and isPageVisible keeps its default of false.
        deviceController?.also { controller ->
            repository = RepositoryFactory.create(
                deviceIp = controller.deviceIp,
                deviceType = controller.deviceType,
                versionRest = VersionRest.V1_0,
                modelClass = RawJsonRepository::class.java,
                Dispatchers.IO
            )

            // The page selector is only shown for devices that serve several pages
            _uiState.update { state ->
                state.copy(
                    isPageVisible = when(controller.deviceType) {
                        DeviceType.BASE,
                        DeviceType.ROVER -> false
                        DeviceType.POWERSTEER,
                        DeviceType.MOVING_BASE,
                        DeviceType.MOVING_ROVER -> true
                    }
                )
            }
        }
    }

    /**
     * valueOf needs the exact constant name and throws IllegalArgumentException for any other
     * string.
     */
    fun changePage(page: String) = _uiState.update { state ->
        state.copy(
            page = PathPage.valueOf(page)
        )
    }

    fun changeRequestText(request: String) {
        _uiState.update { state ->
            state.copy(
                requestText = request
            )
        }
        // Saved after the state update, so what is stored always matches what is shown.
        preferences.request = request
    }

    /**
     * isLoading is set before the coroutine starts, so the screen shows loading straight away.
     */
    fun sendRequest() = _uiState.update { state ->
        state.copy(
            isLoading = true
        )
    }.also {
        requestJob = viewModelScope.launch {
            // Read when the coroutine runs. For example, "  a \n b  " becomes ["a", "b"].
            val request = uiState.value.requestText
                .trim()
                .split("\n")
                .map { it.trim() }

            // Null until serviceBonded finds a controller. Then neither branch below runs and
            // isLoading is cleared by the null check.
            val response = repository?.getRawJson(
                page =  uiState.value.page,
                requestParams = request
            )

            if (response == null) {
                _uiState.update { state ->
                    state.copy(
                        isLoading = false
                    )
                }
            }

            response?.onSuccess { text ->
                _uiState.update { state ->
                    state.copy(
                        isLoading = false,
                        responseText = text,
                        responseError = ""
                    )
                }
            }

            // The error message goes in responseText, or an empty string if there is none, and the
            // exception's class name goes in responseError.
            response?.onFailure { error ->
                _uiState.update { state ->
                    state.copy(
                        isLoading = false,
                        responseText = error.localizedMessage ?: "",
                        responseError = error::class.java.name
                    )
                }
            }
        }
    }

    /**
     * Cancelling stops any later state update from that job, so isLoading has to be cleared here.
     */
    fun cancelRequest() {
        requestJob?.cancel()
        _uiState.update { state ->
            state.copy(
                isLoading = false
            )
        }
    }
}
