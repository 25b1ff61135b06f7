/*
 * Retrofit endpoints that read the server IP and port fields and write them back as an
 * EcuDto-wrapped PUT to the shared config path.
 */
package com.selrivel.selrivel_sdk.data.device.api.asb

import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbLogServerDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.EcuDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT

internal interface AsbLogServerApi {

    @GET("ECU/config?e_server_ip&e_server_port")
    suspend fun getLogServer(): AsbLogServerDto

    @PUT("config")
    suspend fun putLogServer(@Body logServer: EcuDto<AsbLogServerDto>): EcuDto<AsbLogServerDto>
}
