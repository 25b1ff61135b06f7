/*
 * Immutable screen state for three offset inputs, each held as raw text with its own error
 * message, plus a list of pending events.
 */
package com.selrivel.device.selrivel.ui.settings.tilt_offset

import com.selrivel.core.utils.Text

/**
 * Every field has a default, so a bare constructor call gives empty inputs, empty error texts and
 * no events.
 */
data class SettingsTiltLinearOffsetUiState(
    val leftToRightValue: String = "",
    val leftToRightError: Text = Text.PlainText(""),
    val backToFrontValue: String = "",
    val backToFrontError: Text = Text.PlainText(""),
    val heightValue: String = "",
    val heightError: Text = Text.PlainText(""),
    val events: List<SettingsTiltLinearOffsetEvent> = emptyList()
)
