/*
 * Exposes the tilt settings of a device, such as its state, vehicle dimensions and profile,
 * mounting offsets and magnetic declination, as suspend get and put pairs. It also has two reads
 * with no write and one write with no read. All calls share one service built from deviceIp at
 * construction and run on ioDispatcher. Calibration is split: a caller sends a step with
 * putCalibrationStep and reads the state through getCalibrationState, which uses a different DTO
 * type.
 */
package com.selrivel.selrivel_sdk.data.device.source.asb

import com.selrivel.selrivel_sdk.data.device.SelrivelClient
import com.selrivel.selrivel_sdk.data.device.api.asb.AsbTiltApi
import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbImuModuleTypeDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbMagneticDeclinationDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbTiltCalibrationStateDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbTiltCalibrationStepDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbTiltDeviceAngularOffsetDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbTiltDeviceLinearOffsetDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbTiltStateDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbTiltVehicleDimensionsDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbTiltVehicleProfileDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.EcuDto
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Each call runs on ioDispatcher and returns the api's reply unchanged; api exceptions reach the
 * caller.
 */
class AsbTiltDeviceDataSource(
    deviceIp: String,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    private val api = SelrivelClient.buildService(deviceIp, AsbTiltApi::class.java)

    /**
     * Returns the bare DTO, while the matching put needs it wrapped in EcuDto.
     */
    suspend fun getTiltState(): AsbTiltStateDto = withContext(ioDispatcher) {
        api.getTiltState()
    }

    suspend fun putTiltState(
        tiltState: EcuDto<AsbTiltStateDto>,
    ): EcuDto<AsbTiltStateDto> = withContext(ioDispatcher) {
        api.putTiltState(tiltState)
    }

    /**
     * Read-only, since there is no put for the IMU module type.
     */
    suspend fun getImuModuleType(): AsbImuModuleTypeDto = withContext(ioDispatcher) {
        api.getImuModuleType()
    }

    suspend fun getVehicleDimensions(): AsbTiltVehicleDimensionsDto = withContext(ioDispatcher) {
        api.getVehicleDimensions()
    }

    suspend fun putVehicleDimensions(
        vehicleDimensions: EcuDto<AsbTiltVehicleDimensionsDto>,
    ): EcuDto<AsbTiltVehicleDimensionsDto> = withContext(ioDispatcher) {
        api.putVehicleDimensions(vehicleDimensions)
    }

    /**
     * Linear and angular offsets are separate DTOs sent by separate calls. Updating both takes two
     * puts, and nothing here undoes the first if the second fails.
     */
    suspend fun getDeviceLinearOffset(): AsbTiltDeviceLinearOffsetDto = withContext(ioDispatcher) {
        api.getDeviceLinearOffset()
    }

    suspend fun putDeviceLinearOffset(
        linearOffset: EcuDto<AsbTiltDeviceLinearOffsetDto>,
    ): EcuDto<AsbTiltDeviceLinearOffsetDto> = withContext(ioDispatcher) {
        api.putDeviceLinearOffset(linearOffset)
    }

    suspend fun getDeviceAngularOffset(): AsbTiltDeviceAngularOffsetDto = withContext(ioDispatcher) {
        api.getDeviceAngularOffset()
    }

    suspend fun putDeviceAngularOffset(
        angularOffset: EcuDto<AsbTiltDeviceAngularOffsetDto>,
    ): EcuDto<AsbTiltDeviceAngularOffsetDto> = withContext(ioDispatcher) {
        api.putDeviceAngularOffset(angularOffset)
    }

    suspend fun getTiltVehicleProfile(): AsbTiltVehicleProfileDto = withContext(ioDispatcher) {
        api.getTiltVehicleProfile()
    }

    suspend fun putTiltVehicleProfile(
        vehicleProfile: EcuDto<AsbTiltVehicleProfileDto>,
    ): EcuDto<AsbTiltVehicleProfileDto> = withContext(ioDispatcher) {
        api.putTiltVehicleProfile(vehicleProfile)
    }

    /**
     * The read side of putCalibrationStep. It returns AsbTiltCalibrationStateDto, not the step
     * type.
     */
    suspend fun getCalibrationState(): AsbTiltCalibrationStateDto = withContext(ioDispatcher) {
        api.getCalibrationState()
    }

    /**
     * There is no get for the step. The reply is an EcuDto of the step type, and calibration state
     * is read through getCalibrationState.
     */
    suspend fun putCalibrationStep(
        calibrationStep: EcuDto<AsbTiltCalibrationStepDto>,
    ): EcuDto<AsbTiltCalibrationStepDto> = withContext(ioDispatcher) {
        api.putCalibrationStep(calibrationStep)
    }

    suspend fun getMagneticDeclination(): AsbMagneticDeclinationDto = withContext(ioDispatcher) {
        api.getMagneticDeclination()
    }

    /**
     * The declination goes wrapped in EcuDto, and nothing here checks its range before it is sent.
     */
    suspend fun putMagneticDeclination(
        magneticDeclination: EcuDto<AsbMagneticDeclinationDto>,
    ): EcuDto<AsbMagneticDeclinationDto> = withContext(ioDispatcher) {
        api.putMagneticDeclination(magneticDeclination)
    }
}
