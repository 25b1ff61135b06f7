/*
 * Gson model that holds the pp_aheadtime value as a Double.
 */
package com.selrivel.selrivel_sdk.data.device.dto.asb

import com.google.gson.annotations.SerializedName

class AsbAheadTimeDto(
    @SerializedName("pp_aheadtime")
    val aheadTime: Double,
)
