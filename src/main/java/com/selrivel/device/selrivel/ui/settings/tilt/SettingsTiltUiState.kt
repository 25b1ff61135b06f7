/*
 * Holds everything the tilt settings screen shows: a loading flag, offset values that read "..."
 * until loaded, the IMU label with its button state and action, chart visibility flags, per-axis
 * chart samples and a queue of pending one-shot events.
 */
package com.selrivel.device.selrivel.ui.settings.tilt

import com.selrivel.core.utils.Text
import com.github.mikephil.charting.data.Entry

/**
 * Data class copy is shallow, so the three chart lists stay the same instances from one state to
 * the next; successive states differ only through their other fields.
 */
data class SettingsTiltUiState(
    val isLoading: Boolean = false,
    val isTiltEnabled: Boolean = false,
    val isEditButtonEnabled: Boolean = false,
    val wheelBaseValue: String = "...",
    val trackWidthValue: String = "...",
    val offsetLeftToRightValue: String = "...",
    val offsetBackToFrontValue: String = "...",
    val offsetHeightValue: String = "...",
    val offsetRollValue: String = "...",
    val offsetPitchValue: String = "...",
    val offsetYawValue: String = "...",
    val imuTypeName: Text = Text.PlainText(""),
    val isSettingButtonEnable: Boolean = false,
    val settingButtonAction: () -> Unit = {},
    val isShowChart: Boolean = false,
    val isShowChartPitch: Boolean = true,
    val isShowChartRoll: Boolean = true,
    val isShowChartYaw: Boolean = false,
    val charDataRoll: MutableList<Entry> = mutableListOf(),
    val charDataPitch: MutableList<Entry> = mutableListOf(),
    val charDataYaw: MutableList<Entry> = mutableListOf(),
    val boolean: Boolean = false,
    val events: List<SettingsTiltEvent> = emptyList(),
)
