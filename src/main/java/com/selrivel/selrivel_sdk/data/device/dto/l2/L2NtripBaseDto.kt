/*
 * Gson model of the NTRIP server settings, read from the device and written back.
 * serverAddressType holds the Int code of AddressType, and serverAuthentication holds the string
 * form of NtripAuth.
 */
package com.selrivel.selrivel_sdk.data.device.dto.l2

import com.google.gson.annotations.SerializedName

class L2NtripBaseDto(
    @SerializedName("ntrip_srv_ip") val serverIp: String,
    @SerializedName("ntrip_srv_url") val serverUrl: String,
    @SerializedName("ntrip_srv_ep") val serverAddressType: Int,
    @SerializedName("ntrip_srv_port") val serverPort: Int,
    @SerializedName("ntrip_srv_mp") val serverMountpoint: String,
    @SerializedName("ntrip_srv_aut") val serverAuthentication: String
)
