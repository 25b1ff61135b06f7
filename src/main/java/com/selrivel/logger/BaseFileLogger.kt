/*
 * Appends timestamped event lines to a per-device log file inside a folder and extension set by
 * subclasses. enable fixes the file date and opens an appending writer. Until it runs, writes find
 * no writer and are skipped. logEvent stamps each line on the caller's thread, then queues it to
 * an IO coroutine that writes under a mutex. disable flushes, closes and cancels queued writes.
 * deleteLogFiles and readLogFiles clear or list the folder.
 */
package com.selrivel.logger

import android.util.Log
import com.selrivel.Logger
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

abstract class BaseFileLogger(private val deviceId: String) : Logger {

    /**
     * Guards enable so repeated calls do not open a second writer; disable resets it.
     */
    private var running: Boolean = false
    internal var bufferedWriter: BufferedWriter? = null
    private var timeStamp: String? = null
    /**
     * The SupervisorJob keeps one failed write from cancelling the other write coroutines.
     */
    private val loggerJob = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.IO + loggerJob)
    private val mutex = Mutex()
    //parsed date format for every line in log
    private val dateFormat = SimpleDateFormat(EVENT_DATE_FORMAT, Locale.ENGLISH)

    //log file extension param
    protected abstract val fileExt: String

    //log folder param
    protected abstract val folder: File

    companion object {
        private const val TAG = "BaseFileLogger"
        private const val BUFFER_SIZE = 8192
        //parsed date format in file name
        private const val FILE_DATE_FORMAT = "dd.MM.yyyy"
        //parsed date format for every line in log file
        private const val EVENT_DATE_FORMAT = "yyyy.MM.dd_HH:mm:ss:SSS"
    }

    override fun enable() {
        if (!running) {
            timeStamp = SimpleDateFormat(FILE_DATE_FORMAT, Locale.ENGLISH).format(Date())
            createWriter()
            running = true
        }
    }

    override fun disable() {
        try {
            bufferedWriter?.flush()
            bufferedWriter?.close()
        } catch (exception: IOException) {
            Log.d(TAG, exception.message.toString())
        } finally {
            // Cancels only queued writes; the scope stays usable after a later enable.
            loggerJob.cancelChildren()
            running = false
        }
    }

    override fun logEvent(event: String) {
        writeToFile("${synchronized(dateFormat) { dateFormat.format(Date()) }} $event\n")
    }

    internal fun createWriter() {
        // For example, deviceId "ab12" and fileExt ".log" give "AB12_<dd.MM.yyyy>.log".
        val fileName =
            "${deviceId.uppercase()}_${timeStamp}${fileExt}"
        val logFile = File(folder, fileName)
        bufferedWriter =
            BufferedWriter(FileWriter(logFile, true), BUFFER_SIZE)
    }

    private fun writeToFile(out: String) {
        scope.launch {
            mutex.withLock {
                try {
                    bufferedWriter?.write(out)
                } catch (exception: IOException) {
                    Log.d(TAG, "File write failed: $exception")
                }
            }
        }
    }

    override suspend fun deleteLogFiles() {
        withContext(Dispatchers.IO) {
            // Closing under the mutex keeps a queued write from running mid-close.
            mutex.withLock {
                try {
                    bufferedWriter?.close()
                } catch (exception: IOException) {
                    Log.d(TAG, exception.message.toString())
                }
            }
            folder.let { folder ->
                if (folder.isDirectory) {
                    // list() returns null on error, so nothing is deleted; a non-empty
                    // subdirectory is not removed.
                    folder.list()?.forEach { child ->
                        File(folder, child).delete()
                    }
                }
            }
            // Reopens a file with the same timeStamp so logging continues after deletion.
            createWriter()
        }

    }

    override fun isRunning(): Boolean = running

    override suspend fun readLogFiles(): Array<File>? = withContext(Dispatchers.IO) {
        try {
            bufferedWriter?.flush()
        } catch (exception: IOException) {
            Log.d(TAG, exception.message.toString())
        }
        // Returns null if folder is not a directory or cannot be read.
        folder.listFiles()
    }
}
