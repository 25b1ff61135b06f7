/*
 * Holds the device status flags as one raw string from status_flags.
 */
package com.selrivel.selrivel_sdk.data.device.dto.l2

import com.google.gson.annotations.SerializedName

class L2StatusFlagsDto(
    @SerializedName("status_flags")
    val flags: String
)
