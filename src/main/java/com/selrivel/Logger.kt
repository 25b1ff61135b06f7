/*
 * Event logger that can be switched on and off, with suspend calls to read or delete its log
 * files.
 */
package com.selrivel

import java.io.File

interface Logger {
    fun isRunning(): Boolean
    fun enable()
    fun disable()
    fun logEvent(event: String)

    suspend fun deleteLogFiles()
    suspend fun readLogFiles(): Array<File>?
}
