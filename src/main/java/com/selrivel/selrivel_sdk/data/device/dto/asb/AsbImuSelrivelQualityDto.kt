/*
 * Accelerometer and gyroscope calibration quality as raw integers under imu_fb_ keys.
 */
package com.selrivel.selrivel_sdk.data.device.dto.asb

import com.google.gson.annotations.SerializedName

class AsbImuSelrivelQualityDto(
    @SerializedName("imu_fb_acc_cal_qual") val accelerometerQuality: Int,
    @SerializedName("imu_fb_gyro_cal_qual") val gyroscopeQuality: Int
)
