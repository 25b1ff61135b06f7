/*
 * Turns two end-stop readings and a measured wheel angle into a steering calibration, and reads
 * and writes calibration and wheel deadband on the device. The fix calls read the power-steer
 * motor position into this instance. finishCalibration needs both readings and sends its result
 * through setCalibration. Every call returns a Result, and the set calls return the device's
 * reply.
 */
package com.selrivel.selrivel_sdk.data.repository.impl

import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbWheelDeadbandDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.EcuDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.asExternalModel
import com.selrivel.selrivel_sdk.data.device.source.asb.AsbPowerSteerDeviceDataSource
import com.selrivel.selrivel_sdk.data.device.source.asb.AsbWheelCalibrationDeviceDataSource
import com.selrivel.selrivel_sdk.data.repository.WheelCalibrationRepository
import com.selrivel.selrivel_sdk.model.WheelCalibration
import com.selrivel.selrivel_sdk.model.asDeviceDto
import java.util.concurrent.CancellationException

/**
 * Steering-angle sensor calibration: the motor positions at both end stops and the wheel angle
 * between them give the scale.
 */
class AsbWheelCalibrationRepository(
    private val powerSteerDeviceDataSource: AsbPowerSteerDeviceDataSource,
    private val deviceSource: AsbWheelCalibrationDeviceDataSource,
) : WheelCalibrationRepository {
    // Steering-wheel positions read at the two end stops, kept until finishCalibration.
    private var leftPosition: Double? = null
    /**
     * Neither field is reset here, finishCalibration included, so a later finish reuses the same
     * readings unless a side is fixed again.
     */
    private var rightPosition: Double? = null

    override suspend fun getCalibration(): Result<WheelCalibration> {
        return try {
            Result.success(deviceSource.getWheelCalibration().asExternalModel())
        } catch (e: CancellationException) {
            // Rethrown so the Exception branch below cannot turn coroutine cancellation into a
            // failure; the coroutines CancellationException is this same JVM class.
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun setCalibration(calibration: WheelCalibration): Result<WheelCalibration> {
        return try {
            // The reply's nesting is converted back, so the result is what the device reports
            // after the write.
            Result.success(
                deviceSource
                    .putWheelCalibration(calibration.asDeviceDto())
                    .nesting.asExternalModel()
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun fixLeftSide(): Result<Double> {
        return try {
            // The position is stored only after the status read succeeds; a failed read keeps the
            // earlier value.
            Result.success(
                powerSteerDeviceDataSource
                    .getPowersteerStatus()
                    .position.toDouble().also { leftPosition = it }
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun fixRightSide(): Result<Double> {
        return try {
            Result.success(
                powerSteerDeviceDataSource
                    .getPowersteerStatus()
                    .position.toDouble().also { rightPosition = it }
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun getWheelDeadband(): Result<Double> {
        return try {
            Result.success(deviceSource.getWheelDeadband().asExternalModel())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun setWheelDeadband(deadband: Double): Result<Double> {
        return try {
            // The deadband goes out wrapped in EcuDto, and the reply's nesting is converted back
            // to a Double.
            Result.success(
                deviceSource
                    .putWheelDeadband(EcuDto(AsbWheelDeadbandDto(deadband)))
                    .nesting.asExternalModel()
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    // steerScale is degrees of wheel angle per motor position step (negative on this motor), kept
    // within the motor's range; maxSteerAngle is the usable share of the measured angle.
    override suspend fun finishCalibration(wheelAngle: Double): Result<WheelCalibration> {
        // Missing readings fail without any device call; left is checked first, so with neither
        // side fixed the error names the left side.
        val left = leftPosition ?: return Result.failure(IllegalStateException("Left side is not fixed"))
        val right = rightPosition ?: return Result.failure(IllegalStateException("Right side is not fixed"))
        // Example: wheelAngle 30, left 1000 and right 400 give 2 × 30 / (400 − 1000) = −0.1 before
        // clamping, so the stop-to-stop travel counts as twice wheelAngle.
        val steerScale = (2 * wheelAngle / (right - left))
            .coerceIn(WheelCalibration.MIN_COEF_VALUE, WheelCalibration.MAX_COEF_VALUE)
        val maxSteerAngle = wheelAngle * WheelCalibration.MAX_STEER_ANGLE_COEF
        return setCalibration(WheelCalibration(maxSteerAngle, steerScale))
    }
}
