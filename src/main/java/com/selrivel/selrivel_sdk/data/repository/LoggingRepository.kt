/*
 * Declares parameterless suspend operations that switch logging on or off, either all at once or
 * per level from error to verbose, each reporting only success or failure through Result<Unit>.
 */
package com.selrivel.selrivel_sdk.data.repository

interface LoggingRepository : DeviceRepository {

    suspend fun enableAllLogging(): Result<Unit>

    suspend fun disableAllLogging(): Result<Unit>

    suspend fun enableErrorLogging(): Result<Unit>

    suspend fun enableWarningLogging(): Result<Unit>

    suspend fun enableInfoLogging(): Result<Unit>

    suspend fun enableDebugLogging(): Result<Unit>

    suspend fun enableVerboseLogging(): Result<Unit>

    suspend fun disableLogging(): Result<Unit>
}
