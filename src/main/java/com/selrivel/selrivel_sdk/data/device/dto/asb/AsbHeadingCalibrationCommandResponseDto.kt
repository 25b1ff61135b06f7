package com.selrivel.selrivel_sdk.data.device.dto.asb

import com.google.gson.annotations.SerializedName

/**
 * The device answers a heading_cal command with "OK" or "!exist" under the same key.
 */
class AsbHeadingCalibrationCommandResponseDto(
    @SerializedName("heading_cal")
    val response: String
)
