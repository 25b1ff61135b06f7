/*
 * Gson model for an AB curve, holding the "path" JSON array of points.
 */
package com.selrivel.selrivel_sdk.data.device.dto.asb

import com.google.gson.annotations.SerializedName

class AsbAbCurveDto(
    @SerializedName("path")
    val path: List<AsbPointDto>
)
