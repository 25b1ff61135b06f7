/*
 * Untyped access to the config resource. Each string in params becomes a bare query name, and both
 * calls return the raw Retrofit Response, so callers check the status and parse the body
 * themselves.
 */
package com.selrivel.selrivel_sdk.data.device.api.l2

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.QueryName

interface L2RawJsonApi {

    @GET("config")
    suspend fun getRawJson(@QueryName params: Array<String>): Response<ResponseBody>

    @PUT("config")
    suspend fun putRawJson(@Body json: RequestBody): Response<ResponseBody>
}
