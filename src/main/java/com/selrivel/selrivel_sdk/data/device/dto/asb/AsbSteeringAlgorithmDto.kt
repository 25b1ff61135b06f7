package com.selrivel.selrivel_sdk.data.device.dto.asb

import com.google.gson.annotations.SerializedName

/**
 * AgOS Steering algorithm
 */
class AsbSteeringAlgorithmDto(
    @SerializedName("steer_algo_act")
    val steeringAlgorithm: Int
)
