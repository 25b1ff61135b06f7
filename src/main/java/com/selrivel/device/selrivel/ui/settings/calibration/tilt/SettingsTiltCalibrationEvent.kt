/*
 * Defines one-off calibration screen events, each stamped at creation with a random Long so a
 * consumer can acknowledge exactly that event.
 */
package com.selrivel.device.selrivel.ui.settings.calibration.tilt

import com.selrivel.core.utils.Text

import java.util.UUID

sealed class SettingsTiltCalibrationEvent {
    val uniqueId: Long = UUID.randomUUID().mostSignificantBits

    data class Message(val message: Text) : SettingsTiltCalibrationEvent()

    object DeviceNotResponse : SettingsTiltCalibrationEvent()
}
