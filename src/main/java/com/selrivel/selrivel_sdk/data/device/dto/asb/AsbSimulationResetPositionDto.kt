package com.selrivel.selrivel_sdk.data.device.dto.asb

import com.google.gson.annotations.SerializedName

/**
 * ASB simulation reset position dto
 * @property speed - Reset device position
 */
class AsbSimulationResetPositionDto(
    @SerializedName("reset_pos")
    val speed: Int = 1
)
