/*
 * Gson model of Wi-Fi credentials, holding the network name and the password as strings.
 */
package com.selrivel.selrivel_sdk.data.device.dto.asb

import com.google.gson.annotations.SerializedName

class AsbWifiCredentialsDto(
    @SerializedName("wifi_ssid") val ssid: String,
    @SerializedName("wifi_password") val password: String
)
