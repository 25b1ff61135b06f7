/*
 * Gson model of a device. device_id fills serialNumber and device_mode fills type.
 */
package com.selrivel.selrivel_sdk.data.device.dto.l2

import com.google.gson.annotations.SerializedName

class L2DeviceDto(
    @SerializedName("device_id") val serialNumber: String,
    @SerializedName("device_mode") val type: String
)
