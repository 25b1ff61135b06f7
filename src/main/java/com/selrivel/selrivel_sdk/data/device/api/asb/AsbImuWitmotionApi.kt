/*
 * Retrofit endpoints that read four IMU settings, named as bare query parameters, and write them
 * back through the shared config path. The write is wrapped in EcuDto, and the reply is parsed in
 * the same shape.
 */
package com.selrivel.selrivel_sdk.data.device.api.asb

import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbImuWitmotionConfigDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.EcuDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT

internal interface AsbImuWitmotionApi {
    @GET("ECU/config?imu_wm_k_filter&imu_wm_band&imu_wm_data_freq&imu_wm_acc_filter")
    suspend fun getImuConfig(): AsbImuWitmotionConfigDto

    @PUT("config")
    suspend fun putImuConfig(@Body config: EcuDto<AsbImuWitmotionConfigDto>): EcuDto<AsbImuWitmotionConfigDto>
}
