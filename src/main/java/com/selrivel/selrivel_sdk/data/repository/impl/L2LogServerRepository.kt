package com.selrivel.selrivel_sdk.data.repository.impl

import com.selrivel.selrivel_sdk.data.device.dto.l2.asExternalModel
import com.selrivel.selrivel_sdk.data.device.source.l2.L2LogServerDeviceDataSource
import com.selrivel.selrivel_sdk.data.repository.LogServerRepository
import com.selrivel.selrivel_sdk.model.LogServer
import com.selrivel.selrivel_sdk.model.asL2DeviceDto
import java.util.concurrent.CancellationException

/**
 * L2 implementation of [LogServerRepository].
 *
 * Wraps [L2LogServerDeviceDataSource] and maps to/from the SDK [LogServer] model.
 * Any exception other than cancellation is caught and returned as a [Result.failure].
 *
 * @param deviceSource The device-layer data source for log-server endpoints.
 */
class L2LogServerRepository(
    private val deviceSource: L2LogServerDeviceDataSource,
) : LogServerRepository {

    override suspend fun getLogServer(): Result<LogServer> = try {
        Result.success(deviceSource.getLogServer().asExternalModel())
    } catch (e: CancellationException) {
        // Rethrown so coroutine cancellation still propagates. It is itself an Exception, so
        // without this clause the catch below would turn it into a failure.
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }

    override suspend fun setLogServer(logServer: LogServer): Result<LogServer> = try {
        val dto = logServer.asL2DeviceDto()
        // The success value is the log server the device sends back from the put, not the model
        // that was passed in.
        Result.success(deviceSource.putLogServer(dto).asExternalModel())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }
}
