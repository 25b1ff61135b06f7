/*
 * Declares two Retrofit GET endpoints on a scanner device, each returning the raw response body
 * unparsed for the caller to read.
 */
package com.selrivel.selrivel_sdk.data.scanner.http.api

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET

interface ScanDeviceApi {
    @GET("api/v1.0/config?device_id&device_mode")
    suspend fun getDeviceL2(): Response<ResponseBody>

    @GET("api/device")
    suspend fun getDevice(): Response<ResponseBody>
}
