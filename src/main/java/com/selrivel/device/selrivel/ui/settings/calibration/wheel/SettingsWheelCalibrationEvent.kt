/*
 * One-off wheel calibration screen events, each carrying an id.
 */
package com.selrivel.device.selrivel.ui.settings.calibration.wheel

import com.selrivel.core.utils.Text
import java.util.UUID

sealed class SettingsWheelCalibrationEvent {
    object DeviceNotResponse : SettingsWheelCalibrationEvent()

    data class Message(val message: Text) : SettingsWheelCalibrationEvent()

    /**
     * Random per instance; the singleton DeviceNotResponse keeps one fixed id.
     */
    val uniqueId: Long = UUID.randomUUID().mostSignificantBits
}
