/*
 * Reads and writes NTRIP settings for the base and rover roles, all through the shared config
 * resource.
 */
package com.selrivel.selrivel_sdk.data.device.api.l2

import com.selrivel.selrivel_sdk.data.device.dto.l2.L2NtripBaseDto
import com.selrivel.selrivel_sdk.data.device.dto.l2.L2NtripRoverDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT

interface L2NtripApi {

    /**
     * Base settings use the ntrip_srv_ keys and rover settings the matching ntrip_cl_ keys, so
     * both PUTs hit one endpoint and differ only in their body.
     */
    @GET("config?ntrip_srv_ip&ntrip_srv_url&ntrip_srv_ep&ntrip_srv_port&ntrip_srv_mp&ntrip_srv_aut")
    suspend fun getBaseNtrip(): L2NtripBaseDto

    @PUT("config")
    suspend fun setBaseNtrip(@Body ntripBase: L2NtripBaseDto): L2NtripBaseDto

    @GET("config?ntrip_cl_ip&ntrip_cl_url&ntrip_cl_ep&ntrip_cl_port&ntrip_cl_mp&ntrip_cl_aut")
    suspend fun getRoverNtrip(): L2NtripRoverDto

    @PUT("config")
    suspend fun setRoverNtrip(@Body ntripRover: L2NtripRoverDto): L2NtripRoverDto
}
