package com.selrivel.selrivel_sdk.data.device.dto.asb

import com.google.gson.annotations.SerializedName

/**
 * ASB NTRIP base configuration
 * @property serverIp - Server IP
 * @property serverPort - Server port
 * @property serverMountpoint - NTRIP point name
 * @property serverAuthentication - Server authentication
 */
class AsbNtripBaseDto(
    @SerializedName("ntrip_srv_ip")
    val serverIp: String,

    @SerializedName("ntrip_srv_port")
    val serverPort: Int,

    @SerializedName("ntrip_srv_mp")
    val serverMountpoint: String,

    @SerializedName("ntrip_srv_aut")
    val serverAuthentication: String
)
