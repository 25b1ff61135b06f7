package com.selrivel.selrivel_sdk.data.device.dto.asb

import com.google.gson.annotations.SerializedName

/**
 * AgOS Steering hold state
 */
class AsbSteeringHoldStateDto(
    @SerializedName("steering_hold_en")
    val steeringHold: String
)
