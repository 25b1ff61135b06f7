/*
 * Generic Gson wrapper whose payload T sits under the JSON key ECU.
 */
package com.selrivel.selrivel_sdk.data.device.dto.asb

import com.google.gson.annotations.SerializedName

class EcuDto<T>(
    @SerializedName("ECU") val nesting: T
)
