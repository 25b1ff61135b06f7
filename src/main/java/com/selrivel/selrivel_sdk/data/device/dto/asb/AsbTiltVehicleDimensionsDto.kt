package com.selrivel.selrivel_sdk.data.device.dto.asb

import com.google.gson.annotations.SerializedName

/**
 * AgOS Vehicle dimensions for tilt compensation module
 */
class AsbTiltVehicleDimensionsDto(
    @SerializedName("wheel_base")
    val wheelBase: Double,

    @SerializedName("wheel_width")
    val trackWidth: Double
)
