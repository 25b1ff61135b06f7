/*
 * Copies roll, pitch and yaw from the DTO into DeviceAngularOffset unchanged.
 */
package com.selrivel.selrivel_sdk.data.device.dto.asb

import com.selrivel.selrivel_sdk.model.DeviceAngularOffset

internal fun AsbTiltDeviceAngularOffsetDto.asExternalModel() = DeviceAngularOffset(
    roll = roll,
    pitch = pitch,
    yaw = yaw
)
