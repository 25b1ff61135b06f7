/*
 * Fetches every radio parameter in one GET that lists each key as a bare query name, and writes
 * them back through the config PUT.
 */
package com.selrivel.selrivel_sdk.data.device.api.l2

import com.selrivel.selrivel_sdk.data.device.dto.l2.L2RadioDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT

interface L2RadioApi {

    @GET("config?radio_mode&radio_freq&radio_sf&radio_cr&radio_power&radio_pr_len&radio_rssi&radio_deviat&radio_bitrate&radio_gfsk&radio_sync_w&radio_bw")
    suspend fun getRadio(): L2RadioDto

    @PUT("config")
    suspend fun putRadio(@Body radio: L2RadioDto): L2RadioDto
}
