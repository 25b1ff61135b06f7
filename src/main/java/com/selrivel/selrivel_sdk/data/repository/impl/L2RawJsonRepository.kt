/*
 * Adapts the L2 raw-JSON device source to the repository interface by passing request parameters
 * or a JSON body to the device. The returned string, or any thrown exception, is wrapped in a
 * Result.
 */
package com.selrivel.selrivel_sdk.data.repository.impl

import com.selrivel.selrivel_sdk.data.device.source.l2.L2RawJsonDeviceDataSource
import com.selrivel.selrivel_sdk.data.repository.RawJsonRepository
import com.selrivel.selrivel_sdk.model.PathPage
import java.util.concurrent.CancellationException

class L2RawJsonRepository(
    private val deviceSource: L2RawJsonDeviceDataSource,
) : RawJsonRepository {
    override suspend fun getRawJson(page: PathPage?, requestParams: List<String>): Result<String> {
        return try {
            // The parameter list is spread into the source's vararg call, so an empty list sends
            // no arguments.
            val rawJson = deviceSource.getRawJson(*requestParams.toTypedArray())
            Result.success(rawJson)
        } catch (e: CancellationException) {
            // Cancellation is rethrown rather than wrapped, so the calling coroutine still stops.
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun sendRawJson(json: String): Result<String> {
        return try {
            val rawJson = deviceSource.putRawJson(json)
            Result.success(rawJson)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
