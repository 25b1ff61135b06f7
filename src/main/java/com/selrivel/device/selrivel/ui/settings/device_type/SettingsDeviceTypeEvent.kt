/*
 * One-shot events for the device type screen, each with a random id so a handled one can be
 * dropped.
 */
package com.selrivel.device.selrivel.ui.settings.device_type

import com.selrivel.core.utils.Text
import java.util.UUID

sealed class SettingsDeviceTypeEvent {

    val uniqueId: Long = UUID.randomUUID().mostSignificantBits

    data class Message(val message: Text) : SettingsDeviceTypeEvent()

    object DeviceNotResponse : SettingsDeviceTypeEvent()

    object RebootDevice : SettingsDeviceTypeEvent()
}
