/*
 * Heading calibration status as a state string plus an integer error code.
 */
package com.selrivel.selrivel_sdk.data.device.dto.asb

import com.google.gson.annotations.SerializedName

class AsbHeadingCalibrationStateDto(
    @SerializedName("state") val state: String,
    @SerializedName("error") val error: Int
)
