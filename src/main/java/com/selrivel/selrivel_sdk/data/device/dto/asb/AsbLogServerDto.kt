/*
 * Gson form of the ASB log server address: the e_server_ip text and e_server_port number.
 */
package com.selrivel.selrivel_sdk.data.device.dto.asb

import com.google.gson.annotations.SerializedName

class AsbLogServerDto(
    @SerializedName("e_server_ip")
    val ip: String,
    @SerializedName("e_server_port")
    val port: Int
)
