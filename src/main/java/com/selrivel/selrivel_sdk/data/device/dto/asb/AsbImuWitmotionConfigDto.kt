/*
 * Four integer IMU settings under imu_wm_ keys: kFilter, band, data frequency and accelerometer
 * filter.
 */
package com.selrivel.selrivel_sdk.data.device.dto.asb

import com.google.gson.annotations.SerializedName

class AsbImuWitmotionConfigDto(
    @SerializedName("imu_wm_k_filter") val kFilter: Int,
    @SerializedName("imu_wm_band") val band: Int,
    @SerializedName("imu_wm_data_freq") val dataFrequency: Int,
    @SerializedName("imu_wm_acc_filter") val accelerometerFilter: Int
)
