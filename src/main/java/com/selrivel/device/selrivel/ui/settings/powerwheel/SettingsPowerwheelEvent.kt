/*
 * One-shot UI events, each tagged with a random id for acknowledgement.
 */
package com.selrivel.device.selrivel.ui.settings.powerwheel

import com.selrivel.core.utils.Text

import java.util.UUID

sealed class SettingsPowerwheelEvent {
    val uniqueId: Long = UUID.randomUUID().mostSignificantBits

    data class Message(val message: Text) : SettingsPowerwheelEvent()
}
