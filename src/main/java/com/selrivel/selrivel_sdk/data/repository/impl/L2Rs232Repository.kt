package com.selrivel.selrivel_sdk.data.repository.impl

import com.selrivel.selrivel_sdk.data.device.dto.l2.L2Rs232Dto
import com.selrivel.selrivel_sdk.data.device.dto.l2.asExternalModel
import com.selrivel.selrivel_sdk.data.device.source.l2.L2Rs232DeviceDataSource
import com.selrivel.selrivel_sdk.data.repository.Rs232Repository
import java.util.concurrent.CancellationException

/**
 * The RS-232 port A baud rate. Each call wraps the device's reply in a Result; cancellation is
 * rethrown, any other exception becomes a failure.
 */
class L2Rs232Repository(
    private val deviceSource: L2Rs232DeviceDataSource,
) : Rs232Repository {
    override suspend fun getRs232(): Result<Int> {
        return try {
            Result.success(deviceSource.getRs232BaudRate().asExternalModel())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun setRs232(rs232: Int): Result<Int> {
        return try {
            Result.success(deviceSource.putRs232BaudRate(L2Rs232Dto(rs232)).asExternalModel())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
