/*
 * One-shot UI events, each carrying its own id so the screen can acknowledge the exact event it
 * consumed.
 */
package com.selrivel.device.selrivel.ui.settings.status

import com.selrivel.core.utils.Text
import java.util.UUID

sealed class SettingsStatusEvent {
    val uniqueId: Long = UUID.randomUUID().mostSignificantBits

    data class Message(val message: Text) : SettingsStatusEvent()
    object DeviceNotResponse: SettingsStatusEvent()

}
