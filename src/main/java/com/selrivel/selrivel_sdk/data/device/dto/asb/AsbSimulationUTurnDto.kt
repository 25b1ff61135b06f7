package com.selrivel.selrivel_sdk.data.device.dto.asb

import com.google.gson.annotations.SerializedName

/**
 * Is enabled data
 */
class AsbSimulationUTurnDto (
    @SerializedName("u_turn")
    val isRunning: String,
)
