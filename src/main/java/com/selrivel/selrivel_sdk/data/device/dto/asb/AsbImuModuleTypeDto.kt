/*
 * Holds the IMU module type as a string under the imu_type key.
 */
package com.selrivel.selrivel_sdk.data.device.dto.asb

import com.google.gson.annotations.SerializedName

class AsbImuModuleTypeDto(
    @SerializedName("imu_type") val imuModuleType: String
)
