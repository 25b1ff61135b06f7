package com.selrivel.selrivel_sdk.data.device.dto.asb

import com.google.gson.annotations.SerializedName

/**
 * AgOS NTRIP Simulation state
 */
class AsbSimulationStateDto(
    @SerializedName("run")
    val isRunning: String,
    @SerializedName("speed")
    val speed: Double,
    @SerializedName("wheels_ratio")
    val wheelsRatio: Double,
    @SerializedName("default_lat")
    val defaultLatitude: Double,
    @SerializedName("default_lon")
    val defaultLongitude: Double,
    @SerializedName("u_turn")
    val isUTurnEnabled: String,
    @SerializedName("drive_distance")
    val driveDistance: Double
)
