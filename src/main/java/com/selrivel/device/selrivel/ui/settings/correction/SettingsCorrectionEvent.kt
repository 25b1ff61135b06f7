/*
 * Defines one-shot events for the correction settings screen, each tagged with an id the fragment
 * reports back after handling.
 */
package com.selrivel.device.selrivel.ui.settings.correction

import com.selrivel.core.utils.Text
import java.util.UUID

sealed class SettingsCorrectionEvent {
    data class Message(val message: Text) : SettingsCorrectionEvent()
    object DeviceNotResponse : SettingsCorrectionEvent()
    object RebootDevice : SettingsCorrectionEvent()

    /**
     * Random bits are drawn once per instance, when that instance is constructed.
     */
    val uniqueId: Long = UUID.randomUUID().mostSignificantBits
}
