/*
 * Immutable screen state; a null position means no current position is known yet.
 */
package com.selrivel.device.selrivel.ui.settings.location

import com.selrivel.data.model.StaticPosition
import com.selrivel.nmea_parser.nmea.model.Position

data class SettingsLocationUiStates(
    val position: Position? = null,
    val staticPositionList: List<StaticPosition> = emptyList()
)
