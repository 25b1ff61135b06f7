/*
 * Retrofit endpoints that read heading-calibration state and send a calibration step. Reads
 * request only the heading_cal field, and a step is sent as a PUT to the shared config path,
 * wrapped in EcuDto.
 */
package com.selrivel.selrivel_sdk.data.device.api.asb

import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbHeadingCalibrationCommandResponseDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbHeadingCalibrationCommandWrapperDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbHeadingCalibrationStateWrapperDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.EcuDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT

internal interface AsbHeadingCalibrationApi {

    @GET("ECU/config?heading_cal")
    suspend fun getHeadingCalibrationState(): AsbHeadingCalibrationStateWrapperDto

    /**
     * The request and response inner types differ, so the device's reply is parsed into a separate
     * command-response shape rather than echoed back.
     */
    @PUT("config")
    suspend fun putHeadingCalibrationStep(
        @Body step: EcuDto<AsbHeadingCalibrationCommandWrapperDto>
    ): EcuDto<AsbHeadingCalibrationCommandResponseDto>
}
