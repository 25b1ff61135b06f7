/*
 * Declares the tilt settings contract of a device repository: suspend getters and setters whose
 * outcomes come back wrapped in Kotlin Result, so callers check for success or failure instead of
 * catching exceptions. Each setter returns a Result of the type it was given, so a caller can read
 * the stored value back from the same call.
 */
package com.selrivel.selrivel_sdk.data.repository

import com.selrivel.selrivel_sdk.model.CalibrationStep
import com.selrivel.selrivel_sdk.model.DeviceAngularOffset
import com.selrivel.selrivel_sdk.model.DeviceLinearOffset
import com.selrivel.selrivel_sdk.model.ImuType
import com.selrivel.selrivel_sdk.model.TiltCalibrationState
import com.selrivel.selrivel_sdk.model.TiltState
import com.selrivel.selrivel_sdk.model.TiltVehicleProfile
import com.selrivel.selrivel_sdk.model.VehicleDimensions

interface TiltRepository : DeviceRepository {
    suspend fun getVehicleDimensions(): Result<VehicleDimensions>

    suspend fun setVehicleDimensions(vehicleDimensions: VehicleDimensions): Result<VehicleDimensions>

    suspend fun getTiltVehicleProfile(): Result<TiltVehicleProfile>

    suspend fun setTiltVehicleProfile(vehicleProfile: TiltVehicleProfile): Result<TiltVehicleProfile>

    suspend fun getDeviceLinearOffset(): Result<DeviceLinearOffset>

    suspend fun setDeviceLinearOffset(linearOffset: DeviceLinearOffset): Result<DeviceLinearOffset>

    suspend fun getDeviceAngularOffset(): Result<DeviceAngularOffset>

    suspend fun setDeviceAngularOffset(angularOffset: DeviceAngularOffset): Result<DeviceAngularOffset>

    suspend fun setMagneticDeclination(magneticDeclination: Double): Result<Double>

    suspend fun getMagneticDeclination(): Result<Double>

    suspend fun setTiltState(tiltState: TiltState): Result<TiltState>

    suspend fun getTiltState(): Result<TiltState>

    /**
     * Calibration is not a symmetric pair: one CalibrationStep goes in, and progress comes out as
     * a separate TiltCalibrationState through getCalibrationState.
     */
    suspend fun setCalibrationStep(step: CalibrationStep): Result<CalibrationStep>

    suspend fun getCalibrationState(): Result<TiltCalibrationState>

    /**
     * The IMU module type is read-only, since this interface has no matching setter.
     */
    suspend fun getImuModuleType(): Result<ImuType>
}
