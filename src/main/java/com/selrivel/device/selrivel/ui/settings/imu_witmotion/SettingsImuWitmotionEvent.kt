/*
 * One-shot dialog events, each tagged with a random Long id from a UUID's upper bits.
 */
package com.selrivel.device.selrivel.ui.settings.imu_witmotion

import com.selrivel.core.utils.Text
import java.util.UUID

sealed class SettingsImuWitmotionEvent {
    val uniqueId: Long = UUID.randomUUID().mostSignificantBits

    data class Message(val message: Text) : SettingsImuWitmotionEvent()
    object DismissDialog : SettingsImuWitmotionEvent()
}
