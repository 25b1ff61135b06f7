/*
 * An immutable data class holding one snapshot of the algorithm settings screen state; copy() can
 * derive updated snapshots.
 */
package com.selrivel.device.selrivel.ui.settings.algorithm

import com.selrivel.selrivel_sdk.model.Algorithm

data class SettingsAlgorithmUiStates(
    val isLoading: Boolean = false,
    val isButtonSetEnabled: Boolean = false,
    val isAdjustmentParamsVisible: Boolean = false,
    val currentAlgorithm: Algorithm? = null,
    val currentMotorAggressiveness: String = "",
    val currentAheadTime: String = "",
    val algorithm: Algorithm = Algorithm.AB_LINE_PID,
    val steeringResponse: Float = 0f,
    val aheadTime: Float = 10f,
    val isAlgorithmV3Available: Boolean = false,
    val events: List<SettingsAlgorithmEvent> = emptyList()
)
