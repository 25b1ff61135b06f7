/*
 * Sets and reads the device's RTCM source setting, mapping the RtcmSource model to an L2 DTO on
 * write and the reply back to the model on both calls.
 */
package com.selrivel.selrivel_sdk.data.repository.impl

import com.selrivel.selrivel_sdk.data.device.dto.l2.asExternalModel
import com.selrivel.selrivel_sdk.data.device.source.l2.L2RtcmSourceDeviceDataSource
import com.selrivel.selrivel_sdk.data.repository.RtcmSourceRepository
import com.selrivel.selrivel_sdk.model.RtcmSource
import com.selrivel.selrivel_sdk.model.asL2DeviceDto
import java.util.concurrent.CancellationException

/**
 * Each call wraps the device's reply in a Result; cancellation is rethrown, any other exception
 * becomes a failure.
 */
class L2RtcmSourceRepository(
    private val deviceSource: L2RtcmSourceDeviceDataSource,
) : RtcmSourceRepository {
    override suspend fun setRtcmSource(rtcmSource: RtcmSource): Result<RtcmSource> {
        return try {
            // The result is converted from the device's reply, so it shows what the device holds
            // after the write, not the argument.
            Result.success(deviceSource.putRtcmSource(rtcmSource.asL2DeviceDto()).asExternalModel())
        } catch (e: CancellationException) {
            // Caught ahead of Exception so cancellation propagates.
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun getRtcmSource(): Result<RtcmSource> {
        return try {
            Result.success(deviceSource.getRtcmSource().asExternalModel())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
