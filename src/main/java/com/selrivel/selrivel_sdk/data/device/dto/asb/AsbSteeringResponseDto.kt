package com.selrivel.selrivel_sdk.data.device.dto.asb

import com.google.gson.annotations.SerializedName

/**
 * AgOS steering motor response
 */
class AsbSteeringResponseDto(
    @SerializedName("hdu_kv")
    val hduKv: Int
)
