/*
 * Heading calibration events, each given a uniqueId from the high 64 bits of a fresh random UUID.
 */
package com.selrivel.device.selrivel.ui.settings.calibration.heading

import com.selrivel.core.utils.Text

import java.util.UUID

sealed class SettingsHeadingCalibrationEvent {
    val uniqueId: Long = UUID.randomUUID().mostSignificantBits

    object DeviceNotResponse : SettingsHeadingCalibrationEvent()
    data class Message(val message: Text) : SettingsHeadingCalibrationEvent()
}
