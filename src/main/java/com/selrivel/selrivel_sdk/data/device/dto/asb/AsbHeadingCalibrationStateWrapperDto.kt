/*
 * Nests the state DTO under heading_cal, the key the command wrapper also uses.
 */
package com.selrivel.selrivel_sdk.data.device.dto.asb

import com.google.gson.annotations.SerializedName

class AsbHeadingCalibrationStateWrapperDto(
    @SerializedName("heading_cal") val state: AsbHeadingCalibrationStateDto
)
