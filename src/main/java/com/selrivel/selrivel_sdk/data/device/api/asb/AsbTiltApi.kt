/*
 * Declares the Retrofit calls for tilt compensation on the ECU: its on/off state, the IMU type,
 * vehicle dimensions, the device's linear and angular mounting offsets, calibration and magnetic
 * declination. Each read is a GET on ECU/config whose query names the keys to return. Each write
 * is a PUT on config with the DTO wrapped in an EcuDto. Some settings can be fetched either alone
 * or as part of a larger combined read, so both paths address the same keys on the device.
 */
package com.selrivel.selrivel_sdk.data.device.api.asb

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

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT

internal interface AsbTiltApi {

    @GET("ECU/config?tilt_comp")
    suspend fun getTiltState(): AsbTiltStateDto

    @PUT("config")
    suspend fun putTiltState(@Body tiltState: EcuDto<AsbTiltStateDto>): EcuDto<AsbTiltStateDto>

    /**
     * Read-only here: the interface has no matching PUT for imu_type.
     */
    @GET("ECU/config?imu_type")
    suspend fun getImuModuleType(): AsbImuModuleTypeDto

    @GET("ECU/config?wheel_base&wheel_width")
    suspend fun getVehicleDimensions(): AsbTiltVehicleDimensionsDto

    @PUT("config")
    suspend fun putVehicleDimensions(@Body vehicleDimensions: EcuDto<AsbTiltVehicleDimensionsDto>): EcuDto<AsbTiltVehicleDimensionsDto>

    @GET("ECU/config?ant_lr_offs&ant_fb_offs&ant_height")
    suspend fun getDeviceLinearOffset(): AsbTiltDeviceLinearOffsetDto

    @PUT("config")
    suspend fun putDeviceLinearOffset(@Body linearOffset: EcuDto<AsbTiltDeviceLinearOffsetDto>): EcuDto<AsbTiltDeviceLinearOffsetDto>

    @GET("ECU/config?ant_roll&ant_pitch&ant_yaw")
    suspend fun getDeviceAngularOffset(): AsbTiltDeviceAngularOffsetDto

    @PUT("config")
    suspend fun putDeviceAngularOffset(@Body angularOffset: EcuDto<AsbTiltDeviceAngularOffsetDto>): EcuDto<AsbTiltDeviceAngularOffsetDto>

    /**
     * Asks in one request for the keys of getVehicleDimensions and getDeviceLinearOffset together:
     * wheel_base and wheel_width plus the three ant_ offsets.
     */
    @GET("ECU/config?wheel_base&wheel_width&ant_lr_offs&ant_fb_offs&ant_height")
    suspend fun getTiltVehicleProfile(): AsbTiltVehicleProfileDto

    @PUT("config")
    suspend fun putTiltVehicleProfile(@Body vehicleProfile: EcuDto<AsbTiltVehicleProfileDto>): EcuDto<AsbTiltVehicleProfileDto>

    @GET("ECU/config?tilt_cal")
    suspend fun getCalibrationState(): AsbTiltCalibrationStateDto

    /**
     * Writes a calibration step DTO rather than the tilt_cal state read by getCalibrationState, so
     * reads and writes of calibration use different body types.
     */
    @PUT("config")
    suspend fun putCalibrationStep(@Body calibrationStep: EcuDto<AsbTiltCalibrationStepDto>): EcuDto<AsbTiltCalibrationStepDto>

    @GET("ECU/config?magn_declin")
    suspend fun getMagneticDeclination(): AsbMagneticDeclinationDto

    @PUT("config")
    suspend fun putMagneticDeclination(
        @Body magneticDeclination: EcuDto<AsbMagneticDeclinationDto>,
    ): EcuDto<AsbMagneticDeclinationDto>
}
