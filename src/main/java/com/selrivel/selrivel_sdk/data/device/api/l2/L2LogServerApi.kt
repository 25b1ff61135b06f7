/*
 * Reads and writes the log server IP and port through the shared config resource; the GET names
 * both keys and the PUT sends the DTO.
 */
package com.selrivel.selrivel_sdk.data.device.api.l2

import com.selrivel.selrivel_sdk.data.device.dto.l2.L2LogServerDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT

interface L2LogServerApi {

    @GET("config?e_server_ip&e_server_port")
    suspend fun getLogServer(): L2LogServerDto

    @PUT("config")
    suspend fun putLogServer(@Body logServer: L2LogServerDto): L2LogServerDto
}
