/*
 * Events for the reference position screen; each instance gets a random 64-bit id so it can be
 * removed once handled.
 */
package com.selrivel.device.selrivel.ui.settings.ref_position

import com.selrivel.core.utils.Text

import java.util.UUID

sealed class SettingsRefPositionEvent {
    data class Message(val message: Text): SettingsRefPositionEvent()
    object DeviceNotResponse : SettingsRefPositionEvent()

    val uniqueId: Long = UUID.randomUUID().mostSignificantBits
}
