/*
 * Adapts the L2 reference-position device source to the repository interface. Each method converts
 * domain models to device DTOs, calls the source, maps the reply back with asExternalModel and
 * returns it as a Result. Exceptions become failures, except cancellation, which is rethrown so
 * the caller's coroutine still stops. Only restartSurvey chains two device writes.
 */
package com.selrivel.selrivel_sdk.data.repository.impl

import com.selrivel.selrivel_sdk.data.device.dto.l2.asExternalModel
import com.selrivel.selrivel_sdk.data.device.source.l2.L2RefPositionDeviceDataSource
import com.selrivel.selrivel_sdk.data.repository.ReferencePositionRepository
import com.selrivel.selrivel_sdk.model.ReferencePosition
import com.selrivel.selrivel_sdk.model.RtkMode
import com.selrivel.selrivel_sdk.model.SurveyParamsConfig
import com.selrivel.selrivel_sdk.model.asDeviceDto
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay

class L2RefPositionRepository(
    private val deviceSource: L2RefPositionDeviceDataSource,
) : ReferencePositionRepository {
    override suspend fun getRtkMode(): Result<RtkMode> {
        return try {
            val rtkModeDto = deviceSource.getRtkMode()
            Result.success(rtkModeDto.asExternalModel())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun startSurvey(surveyConfig: SurveyParamsConfig): Result<SurveyParamsConfig> {
        return try {
            val rtkModeDto = surveyConfig.asDeviceDto()
            val surveyParamsDto = deviceSource.putSurveyConfig(rtkModeDto)
            // The result is built from what putSurveyConfig returns, not from the surveyConfig
            // argument.
            Result.success(surveyParamsDto.asExternalModel())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun restartSurvey(surveyConfig: SurveyParamsConfig): Result<SurveyParamsConfig> {
        return try {
            // Switch to fixed RTK mode and wait before sending the survey config again.
            deviceSource.putRtkMode(RtkMode.FIXED.asDeviceDto())
            // The delay suspends for 500 ms without blocking a thread, and cancellation during the
            // pause is rethrown below.
            delay(500)
            // This step is reached only if the mode write succeeded. If this write fails, the
            // earlier switch to fixed mode is not undone.
            val rtkModeDto = surveyConfig.asDeviceDto()
            val surveyParamsDto = deviceSource.putSurveyConfig(rtkModeDto)
            Result.success(surveyParamsDto.asExternalModel())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun putReferencePosition(referencePosition: ReferencePosition): Result<ReferencePosition> {
        return try {
            val refPositionDto = deviceSource.putRefPosition(referencePosition.asDeviceDto())
            // The returned position comes from the device's reply, not from the argument.
            Result.success(refPositionDto.asExternalModel())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
