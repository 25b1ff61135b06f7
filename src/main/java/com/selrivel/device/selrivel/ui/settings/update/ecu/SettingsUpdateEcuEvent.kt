/*
 * Models the one-time outcomes of an ECU update that the update screen consumes.
 */
package com.selrivel.device.selrivel.ui.settings.update.ecu

import com.selrivel.core.utils.Text

import java.util.UUID

sealed class SettingsUpdateEcuEvent {
    /**
     * Random per instance; the two object events are singletons, so each keeps one id for the
     * whole process.
     */
    val uniqueId: Long = UUID.randomUUID().mostSignificantBits

    data class Message(val message: Text) : SettingsUpdateEcuEvent()

    object UpdateSuccess : SettingsUpdateEcuEvent()
    object UpdateFailed : SettingsUpdateEcuEvent()

}
