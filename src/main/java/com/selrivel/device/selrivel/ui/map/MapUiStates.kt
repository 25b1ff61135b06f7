/*
 * Screen state; events holds queued one-shot events awaiting display.
 */
package com.selrivel.device.selrivel.ui.map

data class MapUiStates(
    val isLoading: Boolean = false,
    val events: List<MapEvent> = emptyList(),
    val isMountpointLoading: Boolean = false,
)
