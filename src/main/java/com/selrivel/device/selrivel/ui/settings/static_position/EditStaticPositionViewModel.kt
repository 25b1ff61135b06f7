/*
 * Loads one stored static position by id into a state flow and writes edits back through the
 * repository. On creation, a non-null id starts a lookup in viewModelScope, while a null id leaves
 * the flow at null, which marks a new entry. Saving builds a fresh record stamped with the current
 * time. It then updates the record under the same id, or inserts it when there is no id.
 */
package com.selrivel.device.selrivel.ui.settings.static_position

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selrivel.data.model.StaticPosition
import com.selrivel.data.repository.StaticPositionRepository
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class EditStaticPositionViewModel(
    private val id: Int?,
    private val repository: StaticPositionRepository,
    private val externalScope: CoroutineScope
) : ViewModel() {

    /**
     * Holds null until the lookup completes, and stays null for good when id is null.
     */
    private val _staticPosition = MutableStateFlow<StaticPosition?>(null)
    val staticPosition: StateFlow<StaticPosition?> = _staticPosition.asStateFlow()

    init {
        viewModelScope.launch {
            // The lookup is skipped entirely when id is null, so no repository call happens for a
            // new entry.
            _staticPosition.value = id?.let { repository.getStaticPositionById(it) }
        }
    }

    fun saveStaticPosition(name: String, latitude: Double, longitude: Double, altitude: Double) {
        // Runs in externalScope, not viewModelScope: the dialog is dismissed right after this call,
        // which clears the view model and would cancel a save that has not started yet.
        externalScope.launch {
            // Every save gets a new date, so editing an entry also replaces its timestamp with the
            // save time.
            var position = StaticPosition(
                name = name,
                date = Date(System.currentTimeMillis()),
                latitude = latitude,
                longitude = longitude,
                altitude = altitude
            )

            if (id != null) {
                // copy keeps the new name, coordinates and date but carries the edited id, so the
                // update addresses the stored record instead of adding one.
                position = position.copy(id = id)
                repository.updateStaticPosition(position)
            } else {
                repository.saveStaticPosition(position)
            }
        }
    }
}
