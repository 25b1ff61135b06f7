/*
 * Declares the Retrofit calls that read the wifi_ssid and wifi_password keys from ECU/config and
 * write them back through a PUT on config, wrapped in an EcuDto.
 */
package com.selrivel.selrivel_sdk.data.device.api.asb

import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbWifiCredentialsDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.EcuDto

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT

internal interface AsbWifiCredentialsApi {

    @GET("ECU/config?wifi_ssid&wifi_password")
    suspend fun getWifiCredentials(): AsbWifiCredentialsDto

    @PUT("config")
    suspend fun putWifiCredentials(@Body wifiCredentials: EcuDto<AsbWifiCredentialsDto>): EcuDto<AsbWifiCredentialsDto>
}
