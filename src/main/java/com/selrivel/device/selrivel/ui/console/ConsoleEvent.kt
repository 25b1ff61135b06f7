/*
 * Console events: a text message or a notice that the device did not respond, each with a random
 * id.
 */
package com.selrivel.device.selrivel.ui.console

import com.selrivel.core.utils.Text

import java.util.UUID

sealed class ConsoleEvent {
    val uniqueId: Long = UUID.randomUUID().mostSignificantBits

    data class Message(val message: Text) : ConsoleEvent()
    object DeviceNotResponse : ConsoleEvent()
}
