package com.selrivel.selrivel_sdk.data.device.dto.asb

import com.google.gson.annotations.SerializedName

/**
 * AgOS NTRIP Simulation Speed
 */
class AsbSimulationSpeedDto (
    @SerializedName("speed")
    val speed: Double,
)
