/*
 * Carries Wi-Fi SSID and password between JSON and Kotlin under the wifi_ssid and wifi_password
 * keys.
 */
package com.selrivel.selrivel_sdk.data.device.dto.l2

import com.google.gson.annotations.SerializedName

class L2WifiCredentialsDto(
    @SerializedName("wifi_ssid")
    val ssid: String,
    @SerializedName("wifi_password")
    val password: String
)
