/*
 * Gson form of the L2 log server address: e_server_ip text, e_server_port number.
 */
package com.selrivel.selrivel_sdk.data.device.dto.l2

import com.google.gson.annotations.SerializedName

class L2LogServerDto(
    @SerializedName("e_server_ip")
    val ip: String,
    @SerializedName("e_server_port")
    val port: Int
)
