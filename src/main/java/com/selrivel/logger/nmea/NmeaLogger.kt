/*
 * Supplies BaseFileLogger with a per-device folder from LogFolder.getNmeaFolder and the .nmea
 * extension; logEvent only forwards to the base.
 */
package com.selrivel.logger.nmea

import com.selrivel.file_provider.LogFolder
import com.selrivel.logger.BaseFileLogger
import java.io.File

class NmeaLogger(
    deviceId: String
) : BaseFileLogger(deviceId) {

    override val folder: File = LogFolder.getNmeaFolder(deviceId)
    override val fileExt = ".nmea"

    override fun logEvent(event: String) {
        super.logEvent(event)
    }
}
