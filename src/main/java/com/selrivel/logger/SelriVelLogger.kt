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

    // Create new nmea logger instance for specific device
    fun getNmeaLogger(): Logger {
        return NmeaLogger(deviceId)
    }

    // Create new http logger instance for specific device
    fun getHttpLogger(): Logger {
        return HttpLogger(deviceId)
    }

    // Create new test lab logger instance for specific device
    fun getTestLabLogger(): Logger {
        return TestLabLogger(deviceId)
    }

    suspend fun saveDeviceLogsToExternalStorage(): Result<File> {
        return LogSaver.saveLogsToExternalStorage(deviceId)
    }

}
