/*
 * Gson model of an AB line in flat form. The steer_*_x keys bind to the Lat properties and the
 * steer_*_y keys bind to the Lng properties, for both point A and point B.
 */
package com.selrivel.selrivel_sdk.data.device.dto.asb

import com.google.gson.annotations.SerializedName

class AsbAbLineLegacyDto(
    @SerializedName("steer_a_x")
    val steerALat: Double,
    @SerializedName("steer_a_y")
    val steerALng: Double,
    @SerializedName("steer_b_x")
    val steerBLat: Double,
    @SerializedName("steer_b_y")
    val steerBLng: Double
)
