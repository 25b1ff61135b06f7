/*
 * Defines one-shot events for the RS232 settings screen. Each instance takes a random uniqueId
 * from UUID bits, so a handled event can be removed by its id.
 */
package com.selrivel.device.selrivel.ui.settings.rs232

import com.selrivel.core.utils.Text
import java.util.UUID

sealed class SettingsRs232Event {
    val uniqueId: Long = UUID.randomUUID().mostSignificantBits

    object SetupSuccess : SettingsRs232Event()

    data class Message(val message: Text) : SettingsRs232Event()

    object DeviceNotResponse : SettingsRs232Event()
}
