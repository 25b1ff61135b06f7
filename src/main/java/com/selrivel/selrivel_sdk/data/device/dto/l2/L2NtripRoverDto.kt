/*
 * Gson model of the NTRIP client settings under ntrip_cl_ keys. clientAddressType holds the Int
 * code of AddressType, and clientAuthentication holds the string form of NtripAuth.
 */
package com.selrivel.selrivel_sdk.data.device.dto.l2

import com.google.gson.annotations.SerializedName

class L2NtripRoverDto(
    @SerializedName("ntrip_cl_ip") val clientIp: String,
    @SerializedName("ntrip_cl_url") val clientUrl: String,
    @SerializedName("ntrip_cl_ep") val clientAddressType: Int,
    @SerializedName("ntrip_cl_port") val clientPort: Int,
    @SerializedName("ntrip_cl_mp") val clientMountpoint: String,
    @SerializedName("ntrip_cl_aut") val clientAuthentication: String
)
