/*
 * Console screen state, holding loading flags and the console events in order.
 */
package com.selrivel.device.selrivel.ui.console

data class ConsoleUiStates(
    val isLoading: Boolean = false,
    val events: List<ConsoleEvent> = listOf(),
    val isMountpointLoading: Boolean = false,
)
