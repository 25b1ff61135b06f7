/*
 * Handles the device's tilt-compensation settings: vehicle dimensions and profile, the device's
 * linear and angular mounting offsets, magnetic declination, the tilt on/off state, calibration
 * steps and the IMU module type. Setters return the value mapped from the reply's nesting. The one
 * piece of shared state is previousState, written by setCalibrationStep and read by
 * getCalibrationState. For that reason a step should be set through this same instance before its
 * outcome is read.
 */
package com.selrivel.selrivel_sdk.data.repository.impl

import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbMagneticDeclinationDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.EcuDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.asExternalModel
import com.selrivel.selrivel_sdk.data.device.dto.asb.asInternalModel
import com.selrivel.selrivel_sdk.data.device.source.asb.AsbTiltDeviceDataSource
import com.selrivel.selrivel_sdk.data.repository.TiltRepository
import com.selrivel.selrivel_sdk.model.CalibrationState
import com.selrivel.selrivel_sdk.model.CalibrationStep
import com.selrivel.selrivel_sdk.model.DeviceAngularOffset
import com.selrivel.selrivel_sdk.model.DeviceLinearOffset
import com.selrivel.selrivel_sdk.model.ImuType
import com.selrivel.selrivel_sdk.model.TiltCalibrationState
import com.selrivel.selrivel_sdk.model.TiltState
import com.selrivel.selrivel_sdk.model.TiltVehicleProfile
import com.selrivel.selrivel_sdk.model.VehicleDimensions
import com.selrivel.selrivel_sdk.model.asAsbDeviceDto
import com.selrivel.selrivel_sdk.model.asDeviceDto
import com.selrivel.selrivel_sdk.model.asExternalModel
import com.selrivel.selrivel_sdk.model.asInternalModel
import java.util.concurrent.CancellationException

/**
 * Each call wraps the device's reply in a Result; cancellation is rethrown, any other exception
 * becomes a failure.
 */
class AsbTiltRepository(
    private val deviceSource: AsbTiltDeviceDataSource,
) : TiltRepository {
    // The device reports only its raw state; whether a step succeeded or failed depends on the step
    // last started, so that step is kept here.
    private var previousState = CalibrationState.DISABLED

    override suspend fun getVehicleDimensions(): Result<VehicleDimensions> {
        return try {
            // Dimensions are read from the device; this class keeps no copy of them.
            Result.success(deviceSource.getVehicleDimensions().asExternalModel())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun setVehicleDimensions(
        vehicleDimensions: VehicleDimensions,
    ): Result<VehicleDimensions> {
        return try {
            // The returned dimensions come from the reply, so they show what the device stored.
            Result.success(
                deviceSource
                    .putVehicleDimensions(vehicleDimensions.asDeviceDto())
                    .nesting.asExternalModel()
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun getTiltVehicleProfile(): Result<TiltVehicleProfile> {
        return try {
            // The profile is converted with asDeviceDto both ways and is not cached here.
            Result.success(deviceSource.getTiltVehicleProfile().asExternalModel())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun setTiltVehicleProfile(
        vehicleProfile: TiltVehicleProfile,
    ): Result<TiltVehicleProfile> {
        return try {
            Result.success(
                deviceSource
                    .putTiltVehicleProfile(vehicleProfile.asDeviceDto())
                    .nesting.asExternalModel()
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun getDeviceLinearOffset(): Result<DeviceLinearOffset> {
        return try {
            // Linear offsets are read as stored on the device; the class does no arithmetic on
            // them.
            Result.success(deviceSource.getDeviceLinearOffset().asExternalModel())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun setDeviceLinearOffset(linearOffset: DeviceLinearOffset): Result<DeviceLinearOffset> {
        return try {
            // The offset is sent through asDeviceDto, and the returned offset is the one echoed in
            // the reply.
            Result.success(
                deviceSource
                    .putDeviceLinearOffset(linearOffset.asDeviceDto())
                    .nesting.asExternalModel()
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun getDeviceAngularOffset(): Result<DeviceAngularOffset> {
        return try {
            // Angular offsets are read separately from the linear ones, by their own request.
            Result.success(deviceSource.getDeviceAngularOffset().asExternalModel())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun setDeviceAngularOffset(
        angularOffset: DeviceAngularOffset,
    ): Result<DeviceAngularOffset> {
        return try {
            // The whole angular offset goes in one request, and the echoed values are returned.
            Result.success(
                deviceSource
                    .putDeviceAngularOffset(angularOffset.asDeviceDto())
                    .nesting.asExternalModel()
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun setMagneticDeclination(magneticDeclination: Double): Result<Double> {
        return try {
            // The declination is sent unchanged inside EcuDto, with no unit conversion or range
            // check here.
            Result.success(
                deviceSource
                    .putMagneticDeclination(EcuDto(AsbMagneticDeclinationDto(magneticDeclination)))
                    .nesting.asExternalModel()
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun getMagneticDeclination(): Result<Double> {
        return try {
            // The Double is mapped from the device's reply as is.
            Result.success(deviceSource.getMagneticDeclination().asExternalModel())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun setTiltState(tiltState: TiltState): Result<TiltState> {
        return try {
            // The tilt state uses the ASB converter, asAsbDeviceDto, unlike most setters in this
            // class.
            Result.success(deviceSource.putTiltState(tiltState.asAsbDeviceDto()).nesting.asExternalModel())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun getTiltState(): Result<TiltState> {
        return try {
            // A read only: it does not touch previousState, which concerns calibration and not the
            // tilt on/off state.
            Result.success(deviceSource.getTiltState().asExternalModel())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun setCalibrationStep(step: CalibrationStep): Result<CalibrationStep> {
        return try {
            // The device call comes first, so if it throws, previousState keeps the step set
            // before this one and later state reads still compare against that step.
            val reply = deviceSource.putCalibrationStep(step.asDeviceDto()).nesting.asExternalModel()
            // Stored only after the device has accepted the step, so previousState always names
            // the last step that went through.
            previousState = step.asInternalModel()
            Result.success(reply)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun getCalibrationState(): Result<TiltCalibrationState> {
        return try {
            Result.success(
                deviceSource
                    .getCalibrationState()
                    .asInternalModel().asExternalModel(previousState)
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun getImuModuleType(): Result<ImuType> {
        return try {
            // The module type is read from the device and is not used elsewhere in this class.
            Result.success(deviceSource.getImuModuleType().asExternalModel())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
