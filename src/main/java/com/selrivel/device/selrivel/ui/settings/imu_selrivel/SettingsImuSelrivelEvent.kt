/*
 * One-shot dialog actions, a toast message or dismissal, each carrying a random Long id taken from
 * UUID bits for acknowledgement.
 */
package com.selrivel.device.selrivel.ui.settings.imu_selrivel

import com.selrivel.core.utils.Text

import java.util.UUID

sealed class SettingsImuSelrivelEvent {
    val uniqueId: Long = UUID.randomUUID().mostSignificantBits

    object DismissDialog : SettingsImuSelrivelEvent()
    data class Message(val message: Text) : SettingsImuSelrivelEvent()
}
