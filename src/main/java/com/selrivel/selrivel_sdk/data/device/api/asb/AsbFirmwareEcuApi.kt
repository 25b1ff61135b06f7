/*
 * Retrofit endpoints that upload a firmware file as one multipart part, revert to factory state
 * and read update status, all with POST. Upload and revert return the raw response body unparsed.
 */
package com.selrivel.selrivel_sdk.data.device.api.asb

import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbFirmwareEcuDto
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface AsbFirmwareEcuApi {

    @Multipart
    @POST("update")
    suspend fun firmwareEcuUpdate(
        @Part file: MultipartBody.Part
    ): ResponseBody

    @POST("factory")
    suspend fun revertEcuToFactory(): ResponseBody

    @POST("status")
    suspend fun firmwareEcuStatus(): AsbFirmwareEcuDto
}
