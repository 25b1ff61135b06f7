/*
 * Holds the host screen's loading flag and whether to show the IMU page.
 */
package com.selrivel.device.selrivel.ui.settings.update

data class SettingsUpdateHostUiState(
    val isLoading: Boolean = false,
    val isShowImu: Boolean = false
)
