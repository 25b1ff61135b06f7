/*
 * One-shot radio settings events, each given a random id so it can be removed once handled.
 */
package com.selrivel.device.selrivel.ui.settings.radio

import com.selrivel.core.utils.Text
import java.util.UUID

sealed class SettingsRadioEvent {
    val uniqueId: Long = UUID.randomUUID().mostSignificantBits

    data class Message(val message: Text) : SettingsRadioEvent()
    object DeviceNotResponse : SettingsRadioEvent()
}
