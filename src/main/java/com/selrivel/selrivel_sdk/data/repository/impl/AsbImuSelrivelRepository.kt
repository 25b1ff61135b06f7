/*
 * Reads and writes the configuration of the Selrivel IMU and reads its quality figures. Quality
 * can only be read; config can be read and written.
 */
package com.selrivel.selrivel_sdk.data.repository.impl

import com.selrivel.selrivel_sdk.data.device.dto.asb.asExternalModel
import com.selrivel.selrivel_sdk.data.device.source.asb.AsbImuSelrivelDeviceDataSource
import com.selrivel.selrivel_sdk.data.repository.ImuSelrivelRepository
import com.selrivel.selrivel_sdk.model.ImuSelrivelConfig
import com.selrivel.selrivel_sdk.model.ImuSelrivelQuality
import com.selrivel.selrivel_sdk.model.asDeviceDto
import java.util.concurrent.CancellationException

/**
 * Each call wraps the device's reply in a Result; cancellation is rethrown, any other exception
 * becomes a failure.
 */
class AsbImuSelrivelRepository(
    private val deviceSource: AsbImuSelrivelDeviceDataSource,
) : ImuSelrivelRepository {
    override suspend fun getImuConfig(): Result<ImuSelrivelConfig> {
        return try {
            Result.success(deviceSource.getImuConfig().asExternalModel())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun setImuConfig(config: ImuSelrivelConfig): Result<ImuSelrivelConfig> {
        return try {
            // The returned config is what the device sends back in the reply's nesting, so it can
            // differ from the argument if the device changed or ignored some of its fields.
            Result.success(deviceSource.putImuConfig(config.asDeviceDto()).nesting.asExternalModel())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun getImuQuality(): Result<ImuSelrivelQuality> {
        return try {
            // Quality comes from its own request and is not part of the config read or written
            // above.
            Result.success(deviceSource.getImuQuality().asExternalModel())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
