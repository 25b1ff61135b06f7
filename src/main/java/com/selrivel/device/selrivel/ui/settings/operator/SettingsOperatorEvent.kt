/*
 * Events for the operator settings screen: a text message, a reboot, or a device that did not
 * respond.
 */
package com.selrivel.device.selrivel.ui.settings.operator

import com.selrivel.core.utils.Text
import java.util.UUID

sealed class SettingsOperatorEvent {
    data class Message(
        val message: Text
    ): SettingsOperatorEvent()
    object RebootDevice: SettingsOperatorEvent()
    object DeviceNotResponse: SettingsOperatorEvent()

    /**
     * Random per instance, so each Message gets its own id, but each singleton object keeps one
     * fixed id.
     */
    val uniqueId: Long = UUID.randomUUID().mostSignificantBits
}
