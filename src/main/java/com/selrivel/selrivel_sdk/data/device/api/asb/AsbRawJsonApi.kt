/*
 * Reads any page's config using bare query names the caller chooses, and writes any JSON body the
 * caller builds to the config path. Both return the full Response, so non-2xx replies arrive as
 * values instead of exceptions.
 */
package com.selrivel.selrivel_sdk.data.device.api.asb

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.QueryName

internal interface AsbRawJsonApi {
    @GET("{page}/config")
    suspend fun getRawJson(
        @Path("page") page: String,
        @QueryName params: Array<String>,
    ): Response<ResponseBody>

    @PUT("config")
    suspend fun putRawJson(
        @Body json: RequestBody
    ): Response<ResponseBody>
}
