/*
 * Retrofit endpoints for two parallel NTRIP setting groups, the ntrip_srv fields and the ntrip_cl
 * fields, each read through four named query fields. Each group is written back through the shared
 * config path in an EcuDto wrapper, and the reply is parsed in the same wrapper. Reading one group
 * does not fetch the other.
 */
package com.selrivel.selrivel_sdk.data.device.api.asb

import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbNtripBaseDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbNtripRoverDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.EcuDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT

internal interface AsbNtripApi {

    @GET("ECU/config?ntrip_srv_ip&ntrip_srv_port&ntrip_srv_mp&ntrip_srv_aut")
    suspend fun getBaseNtrip(): AsbNtripBaseDto

    @PUT("config")
    suspend fun setBaseNtrip(
        @Body ntripBase: EcuDto<AsbNtripBaseDto>
    ): EcuDto<AsbNtripBaseDto>

    @GET("ECU/config?ntrip_cl_ip&ntrip_cl_port&ntrip_cl_mp&ntrip_cl_aut")
    suspend fun getRoverNtrip(): AsbNtripRoverDto

    @PUT("config")
    suspend fun setRoverNtrip(
        @Body ntripRover: EcuDto<AsbNtripRoverDto>
    ): EcuDto<AsbNtripRoverDto>
}
