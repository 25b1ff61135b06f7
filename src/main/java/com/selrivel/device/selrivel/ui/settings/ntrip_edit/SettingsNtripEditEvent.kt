/*
 * Sealed set of one-shot events: a text message, a device-not-responding signal, a sourcetable
 * list to show and a reboot.
 */
package com.selrivel.device.selrivel.ui.settings.ntrip_edit

import com.selrivel.core.utils.Text
import com.selrivel.data.model.Sourcetable
import java.util.UUID

sealed class SettingsNtripEditEvent {

    /**
     * Random per instance from a UUID's high bits, so each object keeps one fixed id.
     */
    val uniqueId: Long = UUID.randomUUID().mostSignificantBits

    data class Message(val message: Text) : SettingsNtripEditEvent()

    object DeviceNotResponse : SettingsNtripEditEvent()

    data class ShowMountpointList(val mountpointList: List<Sourcetable>) : SettingsNtripEditEvent()

    object RebootDevice : SettingsNtripEditEvent()

}
