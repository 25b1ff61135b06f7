/*
 * Wraps the command DTO so that Gson nests it under the heading_cal key.
 */
package com.selrivel.selrivel_sdk.data.device.dto.asb

import com.google.gson.annotations.SerializedName

class AsbHeadingCalibrationCommandWrapperDto(
    @SerializedName("heading_cal") val calibration: AsbHeadingCalibrationCommandDto
)
