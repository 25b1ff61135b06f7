/*
 * Gson wrapper for the "ab_curve" JSON object that holds the curve DTO.
 */
package com.selrivel.selrivel_sdk.data.device.dto.asb

import com.google.gson.annotations.SerializedName

class AsbAbCurveWrapperDto(
    @SerializedName("ab_curve")
    val abCurve: AsbAbCurveDto
)
