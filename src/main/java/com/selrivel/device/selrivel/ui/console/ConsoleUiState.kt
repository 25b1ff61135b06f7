/*
 * Console screen state: log lines plus auto-scroll and playing flags, both initially on.
 */
package com.selrivel.device.selrivel.ui.console

data class ConsoleUiState(
    val logs: List<String> = emptyList(),
    val isScrollDown: Boolean = true,
    val isStreamPlaying: Boolean = true,
)
