/*
 * Holds a device's roll, pitch and yaw offsets as doubles.
 */
package com.selrivel.selrivel_sdk.model

data class DeviceAngularOffset(
    val roll: Double,
    val pitch: Double,
    val yaw: Double
)
