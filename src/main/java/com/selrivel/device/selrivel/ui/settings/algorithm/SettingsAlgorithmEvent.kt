/*
 * Events from settings screen logic: a text message, no response from the device, or setup
 * success.
 */
package com.selrivel.device.selrivel.ui.settings.algorithm

import com.selrivel.core.utils.Text
import java.util.UUID

sealed class SettingsAlgorithmEvent {
    data class Message(val message: Text) : SettingsAlgorithmEvent()
    object DeviceNotResponse : SettingsAlgorithmEvent()
    object SetupSuccess : SettingsAlgorithmEvent()
    /**
     * Not a constructor property, so data class equality ignores it; the two objects are created
     * once and keep one id each.
     */
    val uniqueId: Long = UUID.randomUUID().mostSignificantBits
}
