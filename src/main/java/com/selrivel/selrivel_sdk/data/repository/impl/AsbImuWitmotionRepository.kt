/*
 * Reads and writes the configuration of the Witmotion IMU through its device data source.
 */
package com.selrivel.selrivel_sdk.data.repository.impl

import com.selrivel.selrivel_sdk.data.device.dto.asb.asExternalModel
import com.selrivel.selrivel_sdk.data.device.source.asb.AsbImuWitmotionDeviceDataSource
import com.selrivel.selrivel_sdk.data.repository.ImuWitmotionRepository
import com.selrivel.selrivel_sdk.model.ImuWitmotionConfig
import com.selrivel.selrivel_sdk.model.asDeviceDto
import java.util.concurrent.CancellationException

/**
 * Each call wraps the device's reply in a Result; cancellation is rethrown, any other exception
 * becomes a failure.
 */
class AsbImuWitmotionRepository(
    private val deviceSource: AsbImuWitmotionDeviceDataSource,
) : ImuWitmotionRepository {
    override suspend fun getImuConfig(): Result<ImuWitmotionConfig> {
        return try {
            Result.success(deviceSource.getImuConfig().asExternalModel())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun setImuConfig(config: ImuWitmotionConfig): Result<ImuWitmotionConfig> {
        return try {
            // The Result holds the config mapped from the reply's nesting and not the argument, so
            // callers see the values the device actually holds.
            Result.success(deviceSource.putImuConfig(config.asDeviceDto()).nesting.asExternalModel())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
