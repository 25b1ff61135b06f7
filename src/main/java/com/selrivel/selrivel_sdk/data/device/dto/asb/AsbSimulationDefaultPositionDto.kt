package com.selrivel.selrivel_sdk.data.device.dto.asb

import com.google.gson.annotations.SerializedName

/**
 * ASB simulation default position dto
 * @property speed - Reset device position
 * @property defaultLatitude - Default latitude
 * @property defaultLongitude - Default longitude
 */
class AsbSimulationDefaultPositionDto(
    @SerializedName("reset_pos")
    val speed: Int = 1,

    @SerializedName("default_lat")
    val defaultLatitude: Double,

    @SerializedName("default_lon")
    val defaultLongitude: Double
)
