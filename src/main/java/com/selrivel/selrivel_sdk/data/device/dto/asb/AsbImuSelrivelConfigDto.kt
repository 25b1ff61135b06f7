/*
 * Three Float filter settings for roll, pitch and yaw, read from JSON keys prefixed imu_fb_.
 */
package com.selrivel.selrivel_sdk.data.device.dto.asb

import com.google.gson.annotations.SerializedName

class AsbImuSelrivelConfigDto(
    @SerializedName("imu_fb_roll_filt") val filterRoll: Float,
    @SerializedName("imu_fb_pitch_filt") val filterPitch: Float,
    @SerializedName("imu_fb_yaw_filt") val filterYaw: Float
)
