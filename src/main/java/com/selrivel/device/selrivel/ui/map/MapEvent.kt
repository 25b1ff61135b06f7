/*
 * Defines one-shot events that the map screen shows once each.
 */
package com.selrivel.device.selrivel.ui.map

import com.selrivel.core.utils.Text
import java.util.UUID

sealed class MapEvent {
    /**
     * Random per instance, so two equal messages still get separate ids for removal.
     */
    val uniqueId = UUID.randomUUID().mostSignificantBits

    data class Message(val message: Text) : MapEvent()

    object DeviceNotResponse : MapEvent()
}
