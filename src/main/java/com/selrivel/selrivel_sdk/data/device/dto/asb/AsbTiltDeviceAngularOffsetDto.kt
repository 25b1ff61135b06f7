package com.selrivel.selrivel_sdk.data.device.dto.asb

import com.google.gson.annotations.SerializedName

/**
 * AgOS Device angular offsets for tilt compensation module
 */
class AsbTiltDeviceAngularOffsetDto(
    @SerializedName("ant_roll")
    val roll: Double,
    @SerializedName("ant_pitch")
    val pitch: Double,
    @SerializedName("ant_yaw")
    val yaw: Double
)
