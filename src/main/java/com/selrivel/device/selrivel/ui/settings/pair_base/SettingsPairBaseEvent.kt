/*
 * One-shot events for the base-station pairing screen, each tagged with an id so it can be
 * acknowledged.
 */
package com.selrivel.device.selrivel.ui.settings.pair_base

import com.selrivel.core.utils.Text
import java.util.UUID

sealed class SettingsPairBaseEvent {
    /**
     * Objects initialise this once, so every emission of SetupSuccess or DeviceNotResponse carries
     * the same id.
     */
    val uniqueId: Long = UUID.randomUUID().mostSignificantBits

    object SetupSuccess : SettingsPairBaseEvent()

    data class Message(
        val message: Text
    ) : SettingsPairBaseEvent()

    object DeviceNotResponse : SettingsPairBaseEvent()
}
