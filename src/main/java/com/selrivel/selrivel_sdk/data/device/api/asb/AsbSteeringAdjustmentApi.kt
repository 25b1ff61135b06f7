/*
 * Declares the Retrofit calls that read and write steering-tuning settings on the ECU: fuzzy-logic
 * bounds, speed scaling, PID gains, look-ahead time, steering response and the active algorithm.
 * Every read is a GET on ECU/config whose query lists bare key names with no values. Every write
 * is a PUT on config that carries the matching DTO inside an EcuDto and returns an EcuDto of the
 * same type. All calls are suspend functions, so they must run in a coroutine, and a non-2xx reply
 * raises an exception instead of returning a DTO.
 */
package com.selrivel.selrivel_sdk.data.device.api.asb

import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbAheadTimeDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbFuzzyAndSpeedDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbFuzzyDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbPidDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbSteeringAlgorithmDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbSteeringResponseDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.EcuDto

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT

internal interface AsbSteeringAdjustmentApi {

    @GET("ECU/config?fuzzy_o_low&fuzzy_o_high&fuzzy_d_zero&fuzzy_d_near&fuzzy_d_far&fuzzy_t_zero&fuzzy_t_near&fuzzy_t_far")
    suspend fun getFuzzyParameters(): AsbFuzzyDto

    /**
     * Repeats the eight keys of getFuzzyParameters and adds fuzzy_s_min, fuzzy_s_max and
     * fuzzy_s_ratio, so one request fetches both groups.
     */
    @GET("ECU/config?fuzzy_o_low&fuzzy_o_high&fuzzy_d_zero&fuzzy_d_near&fuzzy_d_far&fuzzy_t_zero&fuzzy_t_near&fuzzy_t_far&fuzzy_s_min&fuzzy_s_max&fuzzy_s_ratio")
    suspend fun getFuzzyAndSpeedParameters(): AsbFuzzyAndSpeedDto

    @GET("ECU/config?dist_kh&dist_pid_kd&dist_pid_ki&dist_pid_kp&dist_pid_min&dist_pid_max")
    suspend fun getPidParameters(): AsbPidDto

    @GET("ECU/config?pp_aheadtime")
    suspend fun getAheadTime(): AsbAheadTimeDto

    @GET("ECU/config?hdu_kv")
    suspend fun getSteeringResponse(): AsbSteeringResponseDto

    @GET("ECU/config?steer_algo_act")
    suspend fun getSteeringAlgorithm(): AsbSteeringAlgorithmDto

    @PUT("config")
    suspend fun putFuzzyParameters(@Body fuzzy: EcuDto<AsbFuzzyDto>): EcuDto<AsbFuzzyDto>

    @PUT("config")
    suspend fun putFuzzyAndSpeedParameters(@Body fuzzyAndSpeed: EcuDto<AsbFuzzyAndSpeedDto>): EcuDto<AsbFuzzyAndSpeedDto>

    @PUT("config")
    suspend fun putPidParameters(@Body pid: EcuDto<AsbPidDto>): EcuDto<AsbPidDto>

    @PUT("config")
    suspend fun putAheadTime(@Body aheadTime: EcuDto<AsbAheadTimeDto>): EcuDto<AsbAheadTimeDto>

    @PUT("config")
    suspend fun putSteeringResponse(@Body steeringResponse: EcuDto<AsbSteeringResponseDto>): EcuDto<AsbSteeringResponseDto>

    @PUT("config")
    suspend fun putSteeringAlgorithm(@Body algorithm: EcuDto<AsbSteeringAlgorithmDto>): EcuDto<AsbSteeringAlgorithmDto>
}
