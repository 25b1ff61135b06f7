/*
 * Gson model of the tilt vehicle profile. Each property is bound to the JSON key in its
 * SerializedName, so renaming a property leaves the JSON unchanged.
 */
package com.selrivel.selrivel_sdk.data.device.dto.asb

import com.google.gson.annotations.SerializedName

/**
 * trackWidth is read from the key wheel_width.
 */
class AsbTiltVehicleProfileDto(
    @SerializedName("wheel_base") val wheelBase: Double,
    @SerializedName("wheel_width") val trackWidth: Double,
    @SerializedName("ant_lr_offs") val offsetLeftToRight: Double,
    @SerializedName("ant_fb_offs") val offsetBackToFront: Double,
    @SerializedName("ant_height") val offsetHeight: Double
)
