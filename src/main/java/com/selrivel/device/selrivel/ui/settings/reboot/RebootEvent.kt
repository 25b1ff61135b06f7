/*
 * One-shot events for the reboot dialog, each carrying a random id that the dialog reports back
 * once handled.
 */
package com.selrivel.device.selrivel.ui.settings.reboot

import com.selrivel.core.utils.Text
import java.util.UUID

sealed class RebootEvent {

    val uniqueId = UUID.randomUUID().mostSignificantBits

    data class Message(val message: Text): RebootEvent()

    object DismissDialog: RebootEvent()
}
