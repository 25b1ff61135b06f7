/*
 * Generic Gson wrapper whose payload T sits under the JSON key kySDU.
 */
package com.selrivel.selrivel_sdk.data.device.dto.asb

import com.google.gson.annotations.SerializedName

class KySduDto<T>(
    @SerializedName("kySDU") val nesting: T
)
