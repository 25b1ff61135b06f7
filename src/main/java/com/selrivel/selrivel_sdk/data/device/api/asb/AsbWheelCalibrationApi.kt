/*
 * Declares the Retrofit calls that read and write steering-wheel calibration (steer_scale and
 * steer_maxangle together) and the steer_deadband setting on the ECU. Reads go through GET
 * ECU/config with the keys in the query, and writes go through PUT config with a body wrapped in
 * an EcuDto.
 */
package com.selrivel.selrivel_sdk.data.device.api.asb

import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbWheelCalibrationDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbWheelDeadbandDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.EcuDto

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT

interface AsbWheelCalibrationApi {

    @GET("ECU/config?steer_scale&steer_maxangle")
    suspend fun getWheelCalibration(): AsbWheelCalibrationDto

    @GET("ECU/config?steer_deadband")
    suspend fun getWheelDeadband(): AsbWheelDeadbandDto

    @PUT("config")
    suspend fun putWheelCalibration(@Body wheelCalibration: EcuDto<AsbWheelCalibrationDto>): EcuDto<AsbWheelCalibrationDto>

    @PUT("config")
    suspend fun putWheelDeadband(@Body deadband: EcuDto<AsbWheelDeadbandDto>): EcuDto<AsbWheelDeadbandDto>
}
