/*
 * Sends a caller-built body unchanged to the config path and returns the whole Response, so HTTP
 * error codes come back as values rather than exceptions.
 */
package com.selrivel.selrivel_sdk.data.device.api.asb

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PUT

internal interface AsbLoggingApi {
    @PUT("config")
    suspend fun putRawJson(
        @Body json: RequestBody
    ): Response<ResponseBody>
}
