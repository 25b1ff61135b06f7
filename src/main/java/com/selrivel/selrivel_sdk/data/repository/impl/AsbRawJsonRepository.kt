/*
 * Passes raw JSON reads and writes straight to an AsbRawJsonDeviceDataSource and wraps each reply
 * string in a Result, with cancellation rethrown.
 */
package com.selrivel.selrivel_sdk.data.repository.impl

import com.selrivel.selrivel_sdk.data.device.source.asb.AsbRawJsonDeviceDataSource
import com.selrivel.selrivel_sdk.data.repository.RawJsonRepository
import com.selrivel.selrivel_sdk.model.PathPage
import java.util.concurrent.CancellationException

class AsbRawJsonRepository(
    private val deviceSource: AsbRawJsonDeviceDataSource
) : RawJsonRepository {
    override suspend fun getRawJson(
        page: PathPage?,
        requestParams: List<String>
    ): Result<String> {
        return try {
            // The NullPointerException is caught below, so a null page yields Result.failure
            // rather than a crash.
            if (page == null) throw NullPointerException("For ASB devices param \"page\" can't be NULL")

            // requestParams is spread into the vararg, so an empty list passes only the path.
            Result.success(deviceSource.getRawJson(page.path, *requestParams.toTypedArray()))

        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun sendRawJson(json: String): Result<String> {
        return try {
            // The JSON is sent unchanged, with no parsing or validation here.
            Result.success(deviceSource.putRawJson(json))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
