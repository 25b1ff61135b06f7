/*
 * Gson model of device identity, where device_id binds to serialNumber and device_mode binds to
 * type.
 */
package com.selrivel.selrivel_sdk.data.device.dto.asb

import com.google.gson.annotations.SerializedName

class AsbDeviceDto(
    @SerializedName("device_id")
    val serialNumber: String,
    @SerializedName("device_mode")
    val type: String
)
