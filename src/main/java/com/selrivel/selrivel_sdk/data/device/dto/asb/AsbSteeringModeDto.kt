package com.selrivel.selrivel_sdk.data.device.dto.asb

import com.google.gson.annotations.SerializedName

/**
 * AgOS Steering mode
 */
class AsbSteeringModeDto(
    @SerializedName("steer_mode")
    val steeringMode: Int
)
