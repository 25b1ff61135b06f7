/*
 * Reads and writes the steering controller's tuning: the algorithm choice, PID, fuzzy and
 * fuzzy-with-speed parameters, look-ahead time and steering response. Each pair of get and set
 * maps model and DTO, and each setter returns the value mapped from the reply's nesting, not the
 * argument. Only setAheadTime changes units on the way out, dividing by CONVERT_COEF. The return
 * trip of that value goes through asExternalModel, so the caller gets back the same units it
 * passed in.
 */
package com.selrivel.selrivel_sdk.data.repository.impl

import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbAheadTimeDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbSteeringResponseDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.CONVERT_COEF
import com.selrivel.selrivel_sdk.data.device.dto.asb.EcuDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.asExternalModel
import com.selrivel.selrivel_sdk.data.device.source.asb.AsbSteeringAdjustmentDeviceDataSource
import com.selrivel.selrivel_sdk.data.repository.SteeringAdjustmentRepository
import com.selrivel.selrivel_sdk.model.Algorithm
import com.selrivel.selrivel_sdk.model.Fuzzy
import com.selrivel.selrivel_sdk.model.FuzzyAndSpeed
import com.selrivel.selrivel_sdk.model.PID
import com.selrivel.selrivel_sdk.model.asAsbDeviceDto
import java.util.concurrent.CancellationException

/**
 * The look-ahead time is shown in units of 1/CONVERT_COEF s: the device holds seconds.
 */
class AsbSteeringAdjustmentRepository(
    private val deviceSource: AsbSteeringAdjustmentDeviceDataSource,
) : SteeringAdjustmentRepository {
    override suspend fun getSteeringAlgorithm(): Result<Algorithm> {
        return try {
            Result.success(deviceSource.getSteeringAlgorithm().asExternalModel())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * The algorithm choice is sent on its own; the parameters for PID or fuzzy steering are
     * written with their own setters below.
     */
    override suspend fun setSteeringAlgorithm(algorithm: Algorithm): Result<Algorithm> {
        return try {
            Result.success(
                deviceSource
                    .putSteeringAlgorithm(algorithm.asAsbDeviceDto())
                    .nesting.asExternalModel()
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun getPid(): Result<PID> {
        return try {
            Result.success(deviceSource.getPidParameters().asExternalModel())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun setPid(pid: PID): Result<PID> {
        return try {
            // The whole PID set is sent in one request, and the returned PID holds the values the
            // device echoes in the reply.
            Result.success(deviceSource.putPidParameters(pid.asAsbDeviceDto()).nesting.asExternalModel())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun getFuzzy(): Result<Fuzzy> {
        return try {
            Result.success(deviceSource.getFuzzyParameters().asExternalModel())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun setFuzzy(fuzzy: Fuzzy): Result<Fuzzy> {
        return try {
            // Fuzzy parameters are sent as one DTO built by asAsbDeviceDto, and the reply's
            // nesting is mapped back.
            Result.success(deviceSource.putFuzzyParameters(fuzzy.asAsbDeviceDto()).nesting.asExternalModel())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun getFuzzyAndSpeed(): Result<FuzzyAndSpeed> {
        return try {
            Result.success(deviceSource.getFuzzyAndSpeedParameters().asExternalModel())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun setFuzzyAndSpeed(fuzzyAndSpeed: FuzzyAndSpeed): Result<FuzzyAndSpeed> {
        return try {
            // Fuzzy-and-speed parameters travel as their own DTO, separate from the plain fuzzy
            // set above.
            Result.success(
                deviceSource
                    .putFuzzyAndSpeedParameters(fuzzyAndSpeed.asAsbDeviceDto())
                    .nesting.asExternalModel()
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun getAheadTime(): Result<Int> {
        return try {
            // The Int returned here is mapped by asExternalModel from the device's value, which is
            // held in seconds.
            Result.success(deviceSource.getAheadTime().asExternalModel())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun setAheadTime(aheadTime: Int): Result<Int> {
        return try {
            Result.success(
                deviceSource
                    .putAheadTime(EcuDto(AsbAheadTimeDto(aheadTime / CONVERT_COEF.toDouble())))
                    .nesting.asExternalModel()
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun getSteeringResponse(): Result<Int> {
        return try {
            // Steering response is an Int on both sides, so unlike the look-ahead time no
            // conversion is done.
            Result.success(deviceSource.getSteeringResponse().asExternalModel())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun setSteeringResponse(steeringResponse: Int): Result<Int> {
        return try {
            Result.success(
                deviceSource
                    .putSteeringResponse(EcuDto(AsbSteeringResponseDto(steeringResponse)))
                    .nesting.asExternalModel()
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
