package com.selrivel.selrivel_sdk.data.device.dto.asb

import com.google.gson.annotations.SerializedName

/**
 * AgOS Steering state
 */
class AsbSteeringStateDto(
    @SerializedName("act_ctrl")
    val steeringState: Int
)
