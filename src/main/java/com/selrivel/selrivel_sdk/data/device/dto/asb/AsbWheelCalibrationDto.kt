/*
 * Gson model of steering calibration: the maximum steer angle and the steer scale.
 */
package com.selrivel.selrivel_sdk.data.device.dto.asb

import com.google.gson.annotations.SerializedName

class AsbWheelCalibrationDto(
    @SerializedName("steer_maxangle") val maxSteerAngle: Double,
    @SerializedName("steer_scale") val steerScale: Double
)
