package com.selrivel.selrivel_sdk.data.device.dto.asb

import com.google.gson.annotations.SerializedName

/**
 * The device answers an ab_curve put with "OK" or "!exist" under the same key.
 */
class AsbAbCurveResponseDto(
    @SerializedName("ab_curve")
    val response: String
)
