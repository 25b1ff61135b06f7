/*
 * Three read/write pairs on the config resource, covering fixed reference position, RTK mode and
 * survey settings. Each GET requests only its own keys, and each PUT sends the matching DTO and
 * returns the device's reply.
 */
package com.selrivel.selrivel_sdk.data.device.api.l2

import com.selrivel.selrivel_sdk.data.device.dto.l2.L2RefPositionDto
import com.selrivel.selrivel_sdk.data.device.dto.l2.L2RtkModeDto
import com.selrivel.selrivel_sdk.data.device.dto.l2.L2SurveyConfigDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT

interface L2RefPositionApi {

    @GET("config?fix_pos_lat&fix_pos_lon&fix_pos_height")
    suspend fun getRefPosition(): L2RefPositionDto

    @PUT("config")
    suspend fun putRefPosition(@Body refPosition: L2RefPositionDto): L2RefPositionDto

    /**
     * RTK mode is read and written on its own, so it can change without sending the coordinates.
     */
    @GET("config?rtk_mode")
    suspend fun getRtkMode(): L2RtkModeDto

    @PUT("config")
    suspend fun putRtkMode(@Body rtkMode: L2RtkModeDto): L2RtkModeDto

    @GET("config?svin_min_dur&svin_acc_limit")
    suspend fun getSurveyConfig(): L2SurveyConfigDto

    @PUT("config")
    suspend fun putSurveyConfig(@Body surveyConfig: L2SurveyConfigDto): L2SurveyConfigDto
}
