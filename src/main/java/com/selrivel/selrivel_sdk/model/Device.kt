package com.selrivel.selrivel_sdk.model

import com.selrivel.model.DeviceType

/**
 * Identifies a device by its serial number and type.
 */
data class Device(
    val serialNumber: String,
    val type: DeviceType
)
