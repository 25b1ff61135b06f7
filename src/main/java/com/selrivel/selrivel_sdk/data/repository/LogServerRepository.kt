/*
 * Declares suspend operations that set and read the LogServer, each returning a LogServer in a
 * Result.
 */
package com.selrivel.selrivel_sdk.data.repository

import com.selrivel.selrivel_sdk.model.LogServer

interface LogServerRepository : DeviceRepository {

    suspend fun setLogServer(logServer: LogServer): Result<LogServer>

    suspend fun getLogServer(): Result<LogServer>
}
