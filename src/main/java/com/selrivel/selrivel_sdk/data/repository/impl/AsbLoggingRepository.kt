/*
 * Maps each logging method to one log level string sent to the device's ECU section. Every public
 * method goes through putLogLevel, so errors are handled the same way for all levels.
 */
package com.selrivel.selrivel_sdk.data.repository.impl

import com.selrivel.selrivel_sdk.data.device.source.asb.AsbLoggingDeviceDataSource
import com.selrivel.selrivel_sdk.data.repository.LoggingRepository
import java.util.concurrent.CancellationException

/**
 * Sets the device's log level. disableAllLogging and disableLogging both set "none".
 */
class AsbLoggingRepository(
    private val deviceSource: AsbLoggingDeviceDataSource,
) : LoggingRepository {
    /**
     * "all" turns on every level; the finer levels below each send a single name.
     */
    override suspend fun enableAllLogging(): Result<Unit> = putLogLevel("all")

    override suspend fun disableAllLogging(): Result<Unit> = putLogLevel("none")

    override suspend fun enableErrorLogging(): Result<Unit> = putLogLevel("error")

    override suspend fun enableWarningLogging(): Result<Unit> = putLogLevel("warn")

    override suspend fun enableInfoLogging(): Result<Unit> = putLogLevel("info")

    override suspend fun enableDebugLogging(): Result<Unit> = putLogLevel("debug")

    override suspend fun enableVerboseLogging(): Result<Unit> = putLogLevel("verbose")

    override suspend fun disableLogging(): Result<Unit> = putLogLevel("none")

    // The level goes as {"ECU":{"log_level":"<level>"}}; the reply is not interpreted.
    private suspend fun putLogLevel(level: String): Result<Unit> {
        return try {
            // The level is templated straight into the JSON, so any level added here must not
            // contain quotes or backslashes; for example enableWarningLogging sends
            // {"ECU":{"log_level":"warn"}}.
            deviceSource.putRawJson("{\"ECU\":{\"$LOG_LEVEL_KEY\":\"$level\"}}")
            // Success means only that the request did not throw, since the reply is not checked.
            Result.success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    companion object {
        private const val LOG_LEVEL_KEY = "log_level"
    }
}
