/*
 * Reads and sets the RTCM source through the config resource; the GET requests only the rtcm_src
 * key.
 */
package com.selrivel.selrivel_sdk.data.device.api.l2

import com.selrivel.selrivel_sdk.data.device.dto.l2.L2RtcmSourceDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT

interface L2RtcmSourceApi {

    @GET("config?rtcm_src")
    suspend fun getRtcmSource(): L2RtcmSourceDto

    @PUT("config")
    suspend fun putRtcmSource(@Body rtcmSource: L2RtcmSourceDto): L2RtcmSourceDto
}
