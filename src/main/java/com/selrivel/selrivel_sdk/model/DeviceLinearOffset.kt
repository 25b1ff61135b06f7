/*
 * Immutable value that holds three doubles, leftToRight, backToFront and height, which asDeviceDto
 * turns into a device DTO.
 */
package com.selrivel.selrivel_sdk.model

data class DeviceLinearOffset(
    val leftToRight: Double,
    val backToFront: Double,
    val height: Double
)
