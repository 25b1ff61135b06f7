/*
 * Generic Gson wrapper whose payload T sits under the JSON key SIM.
 */
package com.selrivel.selrivel_sdk.data.device.dto.asb

import com.google.gson.annotations.SerializedName

class SimDto<T>(
    @SerializedName("SIM") val nesting: T
)
