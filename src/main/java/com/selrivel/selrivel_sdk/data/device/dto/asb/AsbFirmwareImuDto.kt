package com.selrivel.selrivel_sdk.data.device.dto.asb

import com.google.gson.annotations.SerializedName

/**
 * IMU firmware version text, e.g. "1.6.2", as the ECU firmware status reports its own.
 */
class AsbFirmwareImuDto(
    @SerializedName("fw_version")
    val version: String
)
