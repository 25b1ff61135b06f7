package com.selrivel.selrivel_sdk.data.device.dto.asb

import com.google.gson.annotations.SerializedName

/**
 * ASB NTRIP rover configuration
 * @property clientIp - Client IP
 * @property clientPort - Client port
 * @property clientMountpoint - NTRIP client point name
 * @property clientAuthentication - Client authentication
 */
class AsbNtripRoverDto(
    @SerializedName("ntrip_cl_ip")
    val clientIp: String,

    @SerializedName("ntrip_cl_port")
    val clientPort: Int,

    @SerializedName("ntrip_cl_mp")
    val clientMountpoint: String,

    @SerializedName("ntrip_cl_aut")
    val clientAuthentication: String
)
