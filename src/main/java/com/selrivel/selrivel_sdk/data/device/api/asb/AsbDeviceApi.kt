/*
 * Retrofit endpoints for reading and writing device settings. Reads name the wanted fields as bare
 * query names, while writes go to the shared config path wrapped in EcuDto.
 */
package com.selrivel.selrivel_sdk.data.device.api.asb

import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbDeviceDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbRebootDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbStatusFlagsDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.EcuDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT

interface AsbDeviceApi {

    @GET("ECU/config?device_id&device_mode")
    suspend fun getDeviceConfig(): AsbDeviceDto

    @PUT("config")
    suspend fun putDeviceConfig(@Body device: EcuDto<AsbDeviceDto>): EcuDto<AsbDeviceDto>

    /**
     * Defaults to an EcuDto wrapping a default AsbRebootDto, so callers need not pass a body. It
     * hits the same path as putDeviceConfig and differs only in the body.
     */
    @PUT("config")
    suspend fun reboot(
        @Body reboot: EcuDto<AsbRebootDto> = EcuDto(AsbRebootDto())
    ): EcuDto<AsbRebootDto>

    @GET("ECU/config?status_flags")
    suspend fun getStatusFlags(): AsbStatusFlagsDto
}
