package com.selrivel.selrivel_sdk.data.device.dto.asb

import com.google.gson.annotations.SerializedName

/**
 * Reset Wheel
 */
class AsbSimulationResetWheelDto(
    @SerializedName("reset_wheel")
    val speed: Int = 1
)
