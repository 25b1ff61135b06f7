/*
 * Immutable state for the Witmotion IMU settings screen: filter text inputs with their error
 * texts, chosen band and frequency, extra-settings visibility, and a list of events.
 */
package com.selrivel.device.selrivel.ui.settings.imu_witmotion

import com.selrivel.core.utils.Text
import com.selrivel.selrivel_sdk.model.WitmotionBand
import com.selrivel.selrivel_sdk.model.WitmotionFrequency

/**
 * Defaults give blank inputs, empty error texts, BAND_0, FREQUENCY_1, hidden extra settings and no
 * events.
 */
data class SettingsImuWitmotionUiState(
    val kFilterValue: String = "",
    val kFilterError: Text = Text.PlainText(""),
    val band: WitmotionBand = WitmotionBand.BAND_0,
    val frequency: WitmotionFrequency = WitmotionFrequency.FREQUENCY_1,
    val accelerometerFilterValue: String = "",
    val accelerometerFilterError: Text = Text.PlainText(""),
    val isExtraSettingsVisible: Boolean = false,
    val events: List<SettingsImuWitmotionEvent> = emptyList(),
)
