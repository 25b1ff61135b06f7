/*
 * Reads the heading calibration state and sends calibration commands, converting between model and
 * device DTOs.
 */
package com.selrivel.selrivel_sdk.data.repository.impl

import com.selrivel.selrivel_sdk.data.device.dto.asb.asExternalModel
import com.selrivel.selrivel_sdk.data.device.source.asb.AsbHeadingCalibrationDeviceDataSource
import com.selrivel.selrivel_sdk.data.repository.HeadingCalibrationRepository
import com.selrivel.selrivel_sdk.model.HeadingCalibration
import com.selrivel.selrivel_sdk.model.HeadingCalibrationCommand
import com.selrivel.selrivel_sdk.model.Response
import com.selrivel.selrivel_sdk.model.asDeviceDto
import java.util.concurrent.CancellationException

/**
 * Each call wraps the device's reply in a Result; cancellation is rethrown, any other exception
 * becomes a failure.
 */
class AsbHeadingCalibrationRepository(
    private val deviceSource: AsbHeadingCalibrationDeviceDataSource,
) : HeadingCalibrationRepository {
    override suspend fun getHeadingCalibrationState(): Result<HeadingCalibration> {
        return try {
            Result.success(deviceSource.getHeadingCalibrationState().asExternalModel())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * The Result carries the device's generic Response, mapped from the reply's nesting, and not
     * the new calibration state; to see the state the step produced, call
     * getHeadingCalibrationState afterwards.
     */
    override suspend fun setHeadingCalibration(command: HeadingCalibrationCommand): Result<Response> {
        return try {
            Result.success(
                deviceSource
                    .putHeadingCalibrationStep(command.asDeviceDto())
                    .nesting.asExternalModel()
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
