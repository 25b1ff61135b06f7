/*
 * Reads and writes the Wi-Fi SSID and password through the config resource; the GET returns the
 * password in the DTO along with the SSID.
 */
package com.selrivel.selrivel_sdk.data.device.api.l2

import com.selrivel.selrivel_sdk.data.device.dto.l2.L2WifiCredentialsDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT

interface L2WifiCredentialsApi {

    @GET("config?wifi_ssid&wifi_password")
    suspend fun getWifiCredentials(): L2WifiCredentialsDto

    @PUT("config")
    suspend fun putWifiCredentials(@Body wifiCredentials: L2WifiCredentialsDto): L2WifiCredentialsDto
}
