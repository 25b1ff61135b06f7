/*
 * Keeps this settings screen's state in one StateFlow by merging the stored static-position list
 * with the live device position. The list stream is collected from construction. The position is
 * collected only after serviceBonded runs and a device controller with a position flow exists.
 * Each source updates only its own field with copy, so neither one overwrites the other. Deletions
 * are passed to the repository on the view model scope.
 */
package com.selrivel.device.selrivel.ui.settings.location

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.selrivel.data.model.StaticPosition
import com.selrivel.data.repository.SelrivelDataFactory
import com.selrivel.data.repository.StaticPositionRepository
import com.selrivel.device.selrivel.ui.settings.BaseServiceBinderViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class SettingsLocationViewModel(application: Application) : BaseServiceBinderViewModel(application) {

    private val staticPositionRepository =
        SelrivelDataFactory.create(StaticPositionRepository::class.java, Dispatchers.IO)

    private val _uiState = MutableStateFlow(SettingsLocationUiStates())

    val uiState: StateFlow<SettingsLocationUiStates> = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            // This collection runs until viewModelScope is cancelled, and each emission replaces
            // the whole list.
            staticPositionRepository.getStaticPositionListStream().collect { staticPositions ->
                _uiState.update {
                    it.copy(staticPositionList = staticPositions)
                }
            }
        }
    }

    override fun serviceBonded() {
        viewModelScope.launch {
            // If the controller or its flow is null, the elvis ends the coroutine without
            // collecting. Each call to serviceBonded starts one more collector.
            deviceController?.positionFlow?.collect { event ->
                _uiState.update {
                    it.copy(position = event.position)
                }
            } ?: return@launch
        }
    }

    fun deleteStaticPosition(staticPosition: StaticPosition) {
        viewModelScope.launch {
            staticPositionRepository.deleteStaticPosition(staticPosition)
        }
    }
}
