/*
 * Holds reboot screen state: whether controls are enabled, and events not yet handled.
 */
package com.selrivel.device.selrivel.ui.settings.reboot

data class RebootUiState(
    val isControllerEnable: Boolean = false,
    val events: List<RebootEvent> = listOf()
)
