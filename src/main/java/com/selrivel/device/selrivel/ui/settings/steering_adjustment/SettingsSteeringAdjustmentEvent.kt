/*
 * Events the screen handles once: closing a dialog or showing a text message.
 */
package com.selrivel.device.selrivel.ui.settings.steering_adjustment

import com.selrivel.core.utils.Text
import java.util.UUID

sealed class SettingsSteeringAdjustmentEvent {
    /**
     * Random for each instance; the DismissDialog object keeps a single id.
     */
    val uniqueId = UUID.randomUUID().mostSignificantBits

    object DismissDialog : SettingsSteeringAdjustmentEvent()
    data class Message(val message: Text) : SettingsSteeringAdjustmentEvent()
}
