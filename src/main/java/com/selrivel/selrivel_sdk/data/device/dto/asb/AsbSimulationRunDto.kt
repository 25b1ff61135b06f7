package com.selrivel.selrivel_sdk.data.device.dto.asb

import com.google.gson.annotations.SerializedName

/**
 * Is running data
 */
class AsbSimulationRunDto (
    @SerializedName("run")
    val isRunning: String,
)
