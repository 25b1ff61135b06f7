/*
 * Retrofit endpoints under the IMU path that upload a firmware file as one multipart part and read
 * its update status with GET. The upload reply stays raw, while the status reply is parsed by the
 * converter.
 */
package com.selrivel.selrivel_sdk.data.device.api.asb

import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbFirmwareImuDto
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface AsbFirmwareImuApi {

    @Multipart
    @POST("IMU/update")
    suspend fun firmwareImuUpdate(@Part file: MultipartBody.Part): ResponseBody

    @GET("IMU/status")
    suspend fun firmwareImuStatus(): AsbFirmwareImuDto
}
