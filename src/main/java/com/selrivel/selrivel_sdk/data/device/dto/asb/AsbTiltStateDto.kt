package com.selrivel.selrivel_sdk.data.device.dto.asb

import com.google.gson.annotations.SerializedName

/**
 * AgOS Tilt compensation state
 */
class AsbTiltStateDto(
    @SerializedName("tilt_comp")
    val state: String
)
