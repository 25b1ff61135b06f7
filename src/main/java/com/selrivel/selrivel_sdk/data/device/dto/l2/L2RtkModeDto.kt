/*
 * Holds the raw RTK mode string read from the rtk_mode key.
 */
package com.selrivel.selrivel_sdk.data.device.dto.l2

import com.google.gson.annotations.SerializedName

class L2RtkModeDto(
    @SerializedName("rtk_mode")
    val rtkMode: String
)
