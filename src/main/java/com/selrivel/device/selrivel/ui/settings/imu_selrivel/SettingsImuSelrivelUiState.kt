/*
 * Immutable screen state pairing raw pitch, roll and yaw input strings with their error texts,
 * plus accelerometer and gyroscope status texts and a list of events.
 */
package com.selrivel.device.selrivel.ui.settings.imu_selrivel

import com.selrivel.core.utils.Text

/**
 * Every default is an empty string, empty plain text or empty list.
 */
data class SettingsImuSelrivelUiState(
    val pitchValue: String = "",
    val pitchError: Text = Text.PlainText(""),

    val rollValue: String = "",
    val rollError: Text = Text.PlainText(""),

    val yawValue: String = "",
    val yawError: Text = Text.PlainText(""),

    val accelerometerStatus: Text = Text.PlainText(""),
    val gyroscopeStatus: Text = Text.PlainText(""),

    val events: List<SettingsImuSelrivelEvent> = emptyList()
)
