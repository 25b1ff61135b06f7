/*
 * Holds whether the IMU check is still running and its result.
 */
package com.selrivel.device.selrivel.ui.settings.calibration

data class SettingsCalibrationHostUiState(
    val isLoading: Boolean = false,
    val isShowImu: Boolean = false
)
