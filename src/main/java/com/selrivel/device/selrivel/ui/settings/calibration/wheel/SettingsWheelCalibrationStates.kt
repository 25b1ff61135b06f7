/*
 * Immutable screen state for the fragment; events are one-shot items consumed first-in-list.
 */
package com.selrivel.device.selrivel.ui.settings.calibration.wheel

data class SettingsWheelCalibrationStates(
    val isLoading: Boolean = false,
    val speed: String = "",
    val events: List<SettingsWheelCalibrationEvent> = emptyList(),
    val isWifiScannerAvailable: Boolean = false,
)
