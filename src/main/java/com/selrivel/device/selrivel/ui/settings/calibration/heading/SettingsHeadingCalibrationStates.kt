/*
 * Immutable screen state, where events queues one-shot messages that the fragment consumes one at
 * a time.
 */
package com.selrivel.device.selrivel.ui.settings.calibration.heading

data class SettingsHeadingCalibrationStates(
    val isLoading: Boolean = false,
    val speed: String = "",
    val events: List<SettingsHeadingCalibrationEvent> = emptyList(),
    val isWifiScannerAvailable: Boolean = false
)
