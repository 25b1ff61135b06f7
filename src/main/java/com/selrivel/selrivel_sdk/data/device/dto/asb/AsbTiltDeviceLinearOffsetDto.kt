package com.selrivel.selrivel_sdk.data.device.dto.asb

import com.google.gson.annotations.SerializedName

/**
 * AgOS Device GNSS antenna offset for tilt compensation module
 */
class AsbTiltDeviceLinearOffsetDto(
    @SerializedName("ant_lr_offs")
    val leftToRight: Double,
    @SerializedName("ant_fb_offs")
    val backToFront: Double,
    @SerializedName("ant_height")
    val height: Double
)
