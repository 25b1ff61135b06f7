package com.selrivel.selrivel_sdk.data.device.dto.asb

import com.google.gson.annotations.SerializedName

/**
 * ASB RTCM source configuration
 * @property rtcmSource - RTCM source
 */
class AsbRtcmSourceDto(
    @SerializedName("rtcm_src")
    val rtcmSource: String
)
