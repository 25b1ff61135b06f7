/*
 * Retrofit endpoints that read and write three filter fields named for roll, pitch and yaw, and
 * read two calibration-quality fields. Each GET asks for its fields by bare query names. The write
 * sends the same DTO wrapped in EcuDto to the shared config path and parses the reply in that
 * wrapper.
 */
package com.selrivel.selrivel_sdk.data.device.api.asb

import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbImuSelrivelConfigDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbImuSelrivelQualityDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.EcuDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT

internal interface AsbImuSelrivelApi {
    @GET("ECU/config?imu_fb_roll_filt&imu_fb_pitch_filt&imu_fb_yaw_filt")
    suspend fun getImuConfig(): AsbImuSelrivelConfigDto

    @PUT("config")
    suspend fun putImuConfig(@Body config: EcuDto<AsbImuSelrivelConfigDto>): EcuDto<AsbImuSelrivelConfigDto>

    @GET("ECU/config?imu_fb_acc_cal_qual&imu_fb_gyro_cal_qual")
    suspend fun getImuQuality(): AsbImuSelrivelQualityDto
}
