/*
 * Holds one integer under the JSON key command; AsbHeadingCalibrationCommandWrapperDto nests it.
 */
package com.selrivel.selrivel_sdk.data.device.dto.asb

import com.google.gson.annotations.SerializedName

class AsbHeadingCalibrationCommandDto(
    @SerializedName("command") val command: Int
)
