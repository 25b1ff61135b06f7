/*
 * Retrofit endpoints that read the rtcm_src field and write it back as an EcuDto-wrapped PUT to
 * the shared config path, parsing the reply in the same wrapper.
 */
package com.selrivel.selrivel_sdk.data.device.api.asb

import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbRtcmSourceDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.EcuDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT

internal interface AsbRtcmSourceApi {
    @GET("ECU/config?rtcm_src")
    suspend fun getRtcmSource(): AsbRtcmSourceDto

    @PUT("config")
    suspend fun putRtcmSource(@Body rtcmSource: EcuDto<AsbRtcmSourceDto>): EcuDto<AsbRtcmSourceDto>
}
