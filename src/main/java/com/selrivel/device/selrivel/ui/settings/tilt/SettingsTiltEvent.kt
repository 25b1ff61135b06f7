/*
 * Events the tilt settings screen emits: open a settings page, report an unresponsive device, or
 * show text.
 */
package com.selrivel.device.selrivel.ui.settings.tilt

import com.selrivel.core.utils.Text
import java.util.UUID

sealed class SettingsTiltEvent {
    /**
     * Objects keep one id; each Message gets a fresh one, which equals ignores.
     */
    val uniqueId = UUID.randomUUID().mostSignificantBits
    object OpenSelrivelSettings: SettingsTiltEvent()
    object OpenWitmotionSettings: SettingsTiltEvent()

    object DeviceNotResponse: SettingsTiltEvent()
    data class Message(val message: Text): SettingsTiltEvent()
}
