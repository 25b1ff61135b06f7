/*
 * Immutable snapshot of the steering adjustment form. It holds eleven inputs, each kept as raw
 * String text beside a Text error, plus a speed-parameter flag, a button label and a list of
 * pending events. Because it is a data class, copy() yields updated states.
 */
package com.selrivel.device.selrivel.ui.settings.steering_adjustment

import com.selrivel.core.utils.Text

/**
 * By default the inputs are blank, the errors are empty plain text, the speed parameters are
 * hidden and no events are pending.
 */
data class SettingsSteeringAdjustmentUiState(
    val oLowValue: String = "",
    val oLowError: Text = Text.PlainText(""),
    val oHighValue: String = "",
    val oHighError: Text = Text.PlainText(""),
    val dZeroValue: String = "",
    val dZeroError: Text = Text.PlainText(""),
    val dNearValue: String = "",
    val dNearError: Text = Text.PlainText(""),
    val dFarValue: String = "",
    val dFarError: Text = Text.PlainText(""),
    val tZeroValue: String = "",
    val tZeroError: Text = Text.PlainText(""),
    val tNearValue: String = "",
    val tNearError: Text = Text.PlainText(""),
    val tFarValue: String = "",
    val tFarError: Text = Text.PlainText(""),
    val sMinValue: String = "",
    val sMinError: Text = Text.PlainText(""),
    val sMaxValue: String = "",
    val sMaxError: Text = Text.PlainText(""),
    val sRatioValue: String = "",
    val sRatioError: Text = Text.PlainText(""),
    val isSpeedParamShowing: Boolean = false,
    val btnDefaultValuesText: String = "Default values\nfor current algorithm",
    val events: List<SettingsSteeringAdjustmentEvent> = emptyList()
)
