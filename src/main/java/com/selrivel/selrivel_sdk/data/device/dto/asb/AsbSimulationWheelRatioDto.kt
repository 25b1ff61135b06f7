package com.selrivel.selrivel_sdk.data.device.dto.asb

import com.google.gson.annotations.SerializedName

/**
 * AgOS NTRIP Simulation wheel angle ratio
 */
class AsbSimulationWheelRatioDto(
    @SerializedName("wheels_ratio")
    val wheelRatio: Double
)
