/*
 * Retrofit calls for ECU firmware: status is read by POST, factory revert and update return a raw
 * ResponseBody, and update uploads a multipart file part.
 */
package com.selrivel.selrivel_sdk.data.device.api.l2

import com.selrivel.selrivel_sdk.data.device.dto.l2.L2FirmwareEcuDto
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface L2FirmwareEcuApi {

    @POST("status")
    suspend fun firmwareEcuStatus(): L2FirmwareEcuDto

    @POST("factory")
    suspend fun revertEcuToFactory(): ResponseBody

    @Multipart
    @POST("update")
    suspend fun firmwareEcuUpdate(@Part file: MultipartBody.Part): ResponseBody
}
