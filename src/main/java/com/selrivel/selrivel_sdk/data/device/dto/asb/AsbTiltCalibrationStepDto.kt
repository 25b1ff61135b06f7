package com.selrivel.selrivel_sdk.data.device.dto.asb

import com.google.gson.annotations.SerializedName

/**
 * AgOS Tilt compensation calibration step
 */
class AsbTiltCalibrationStepDto(
    @SerializedName("tilt_cal")
    val step: Int
)
