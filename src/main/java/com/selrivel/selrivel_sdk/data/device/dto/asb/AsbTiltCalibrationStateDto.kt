package com.selrivel.selrivel_sdk.data.device.dto.asb

import com.google.gson.annotations.SerializedName

/**
 * AgOS Tilt compensation calibration state
 */
class AsbTiltCalibrationStateDto(
    @SerializedName("tilt_cal")
    val state: String
)
