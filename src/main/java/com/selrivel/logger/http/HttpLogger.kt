/*
 * File logger for one device's HTTP events, writing .txt files into that device's HTTP log folder
 * and passing logEvent to the base logger.
 */
package com.selrivel.logger.http

import com.selrivel.file_provider.LogFolder
import com.selrivel.logger.BaseFileLogger
import java.io.File

class HttpLogger(deviceId: String) : BaseFileLogger(deviceId) {

    override fun logEvent(event: String) {
        super.logEvent(event)
    }

    override val fileExt: String
        get() = ".txt"

    override val folder: File = LogFolder.getHttpFolder(deviceId)
}
