/*
 * Holds the raw RTCM source string read from the rtcm_src key.
 */
package com.selrivel.selrivel_sdk.data.device.dto.l2

import com.google.gson.annotations.SerializedName

class L2RtcmSourceDto(
    @SerializedName("rtcm_src")
    val rtcmSource: String
)
