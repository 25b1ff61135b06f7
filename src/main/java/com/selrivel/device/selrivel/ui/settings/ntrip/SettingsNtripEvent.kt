/*
 * Events for the NTRIP settings screen. Each Message gets its own random uniqueId, while each
 * object event keeps a single id.
 */
package com.selrivel.device.selrivel.ui.settings.ntrip

import com.selrivel.core.utils.Text
import java.util.UUID

sealed class SettingsNtripEvent {
    val uniqueId: Long = UUID.randomUUID().mostSignificantBits

    data class Message(val message: Text) : SettingsNtripEvent()
    object DeviceNotResponse : SettingsNtripEvent()
    object RebootDevice : SettingsNtripEvent()
}
