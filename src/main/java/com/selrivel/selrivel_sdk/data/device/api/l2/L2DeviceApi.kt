/*
 * Retrofit endpoints for device identity, status flags and reboot, all on the "config" resource.
 * GET calls name the keys they want as bare query parameters, and PUT calls send a DTO body.
 */
package com.selrivel.selrivel_sdk.data.device.api.l2

import com.selrivel.selrivel_sdk.data.device.dto.l2.L2DeviceDto
import com.selrivel.selrivel_sdk.data.device.dto.l2.L2RebootDto
import com.selrivel.selrivel_sdk.data.device.dto.l2.L2StatusFlagsDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT

interface L2DeviceApi {

    @GET("config?device_id&device_mode")
    suspend fun getDeviceConfig(): L2DeviceDto

    @PUT("config")
    suspend fun putDeviceConfig(@Body device: L2DeviceDto): L2DeviceDto

    /**
     * Reboot reuses the config PUT and sends a default L2RebootDto when it is called without an
     * argument.
     */
    @PUT("config")
    suspend fun reboot(
        @Body deviceNtripConfig: L2RebootDto = L2RebootDto(),
    ): L2RebootDto

    @GET("config?status_flags")
    suspend fun getStatusFlags(): L2StatusFlagsDto
}
