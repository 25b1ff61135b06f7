/*
 * One-shot dialog events, each tagged on creation with a random Long uniqueId for acknowledgement.
 */
package com.selrivel.device.selrivel.ui.settings.tilt_offset

import com.selrivel.core.utils.Text
import java.util.UUID

sealed class SettingsTiltLinearOffsetEvent {
    val uniqueId: Long = UUID.randomUUID().mostSignificantBits

    data class Message(val message: Text): SettingsTiltLinearOffsetEvent()
    object DismissDialog: SettingsTiltLinearOffsetEvent()
}
