/*
 * Sealed set of one-off Wi-Fi settings events, each carrying a random id.
 */
package com.selrivel.device.selrivel.ui.settings.wifi

import com.selrivel.core.utils.Text
import java.util.UUID

sealed class SettingsWifiEvent {
    /**
     * Kept outside data-class equality, so two equal Message events still get different ids.
     */
    val uniqueId = UUID.randomUUID().mostSignificantBits

    object DeviceNotResponse : SettingsWifiEvent()

    //Informative events to users
    data class Message(val message: Text) : SettingsWifiEvent()

    object RebootDevice : SettingsWifiEvent()
}
