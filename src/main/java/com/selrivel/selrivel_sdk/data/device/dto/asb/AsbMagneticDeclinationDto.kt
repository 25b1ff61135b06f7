/*
 * Holds magnetic declination as a Double under the magn_declin key.
 */
package com.selrivel.selrivel_sdk.data.device.dto.asb

import com.google.gson.annotations.SerializedName

class AsbMagneticDeclinationDto(
    @SerializedName("magn_declin") val magneticDeclination: Double
)
