/*
 * Supplies BaseFileLogger with a per-device folder from LogFolder.getTestLabFolder and the .log
 * extension; logEvent only forwards to the base.
 */
package com.selrivel.logger.test_lab

import com.selrivel.file_provider.LogFolder
import com.selrivel.logger.BaseFileLogger
import java.io.File

class TestLabLogger(
    deviceId: String
) : BaseFileLogger(deviceId) {

    override val folder: File = LogFolder.getTestLabFolder(deviceId)
    override val fileExt = ".log"

    override fun logEvent(event: String) {
        super.logEvent(event)
    }
}
