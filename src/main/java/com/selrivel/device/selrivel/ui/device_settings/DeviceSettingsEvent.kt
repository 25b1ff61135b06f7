/*
 * Single events sent by the device settings screen, which either show a message or open a log
 * folder.
 */
package com.selrivel.device.selrivel.ui.device_settings

import com.selrivel.core.utils.Text
import java.io.File
import java.util.UUID

sealed class DeviceSettingsEvent {

    /**
     * Declared outside the constructors, so data class equality ignores it and equal payloads
     * still get separate random ids.
     */
    val uniqueId: Long = UUID.randomUUID().mostSignificantBits

    data class Message(
        val message: Text
    ) : DeviceSettingsEvent()

    data class OpenLogFolder(
        val path: File,
    ) : DeviceSettingsEvent()
}
