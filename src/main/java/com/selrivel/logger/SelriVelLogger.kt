package com.selrivel.logger

import com.selrivel.Logger
import com.selrivel.logger.http.HttpLogger
import com.selrivel.logger.nmea.NmeaLogger
import com.selrivel.logger.test_lab.TestLabLogger
import java.io.File

/**
 * Entry point for all logger type
 */
class SelriVelLogger private constructor(private val deviceId: String) {

    companion object {
        private val LOCK = Any()
        private val INSTANCES = mutableMapOf<String, SelriVelLogger>()

        /**
         * There is one instance per device id. It is created under the lock so concurrent callers
         * share it.
         */
        fun getInstance(deviceId: String): SelriVelLogger {
            return synchronized(LOCK) {
                INSTANCES.getOrPut(deviceId) {
                    SelriVelLogger(deviceId)
                }
            }
        }

        suspend fun saveAllLogsToExternalStorage(): Result<File> {
            return LogSaver.saveAllLogsToExternalStorage()
        }
    }

    // The loggers handed out for this device, flushed before their files are saved
    private val loggers = mutableListOf<Logger>()

    private fun handOut(logger: Logger): Logger = synchronized(loggers) { logger.also { loggers += it } }

    // Create new nmea logger instance for specific device
    fun getNmeaLogger(): Logger {
        return handOut(NmeaLogger(deviceId))
    }

    // Create new http logger instance for specific device
    fun getHttpLogger(): Logger {
        return handOut(HttpLogger(deviceId))
    }

    // Create new test lab logger instance for specific device
    fun getTestLabLogger(): Logger {
        return handOut(TestLabLogger(deviceId))
    }

    suspend fun saveDeviceLogsToExternalStorage(): Result<File> {
        synchronized(loggers) { loggers.toList() }.forEach { it.readLogFiles() }
        return LogSaver.saveLogsToExternalStorage(deviceId)
    }

}
