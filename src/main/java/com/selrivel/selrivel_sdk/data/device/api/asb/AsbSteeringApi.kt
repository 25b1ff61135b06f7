/*
 * Declares the Retrofit calls that read and write the ECU's steering control state, its hold flag
 * and the guidance geometry, given either as an AB line or as an AB curve. Reads are GETs on
 * ECU/config that name the wanted keys in the query. Writes are PUTs on config that wrap the DTO
 * in an EcuDto. Unlike the internal sibling interfaces, this one is public.
 */
package com.selrivel.selrivel_sdk.data.device.api.asb

import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbAbCurveResponseDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbAbCurveWrapperDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbAbLineLegacyDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbAbLineWrapperDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbSteeringHoldStateDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbSteeringModeDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbSteeringStateDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.EcuDto

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT

interface AsbSteeringApi {

    @GET("ECU/config?act_ctrl")
    suspend fun getSteeringState(): AsbSteeringStateDto

    @GET("ECU/config?steer_mode")
    suspend fun getSteeringMode(): AsbSteeringModeDto

    @GET("ECU/config?steering_hold_en")
    suspend fun getSteeringHoldState(): AsbSteeringHoldStateDto

    @GET("ECU/config?ab_line")
    suspend fun getAbLine(): AsbAbLineWrapperDto

    /**
     * Reads the line as four separate keys, the x and y of points A and B, instead of the single
     * ab_line key that getAbLine asks for.
     */
    @GET("ECU/config?steer_a_x&steer_a_y&steer_b_x&steer_b_y")
    suspend fun getAbLineLegacy(): AsbAbLineLegacyDto

    @GET("ECU/config?ab_curve")
    suspend fun getAbCurve(): AsbAbCurveWrapperDto

    @PUT("config")
    suspend fun putSteeringState(@Body steeringState: EcuDto<AsbSteeringStateDto>): EcuDto<AsbSteeringStateDto>

    @PUT("config")
    suspend fun putSteeringHoldState(@Body steeringHoldState: EcuDto<AsbSteeringHoldStateDto>): EcuDto<AsbSteeringHoldStateDto>

    @PUT("config")
    suspend fun putAbLine(@Body abLine: EcuDto<AsbAbLineWrapperDto>): EcuDto<AsbAbLineWrapperDto>

    @PUT("config")
    suspend fun putAbLineLegacy(@Body abLine: EcuDto<AsbAbLineLegacyDto>): EcuDto<AsbAbLineLegacyDto>

    /**
     * The reply type differs from the body: the curve goes out as an AsbAbCurveWrapperDto but
     * comes back as an AsbAbCurveResponseDto.
     */
    @PUT("config")
    suspend fun putAbCurve(@Body coordinateList: EcuDto<AsbAbCurveWrapperDto>): EcuDto<AsbAbCurveResponseDto>
}
