/*
 * Gson model that holds only the steering deadband value.
 */
package com.selrivel.selrivel_sdk.data.device.dto.asb

import com.google.gson.annotations.SerializedName

class AsbWheelDeadbandDto(
    @SerializedName("steer_deadband") val deadband: Double
)
