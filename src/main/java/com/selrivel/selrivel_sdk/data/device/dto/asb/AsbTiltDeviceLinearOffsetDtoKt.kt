/*
 * Copies the antenna left-right, back-front and height offsets into DeviceLinearOffset unchanged.
 */
package com.selrivel.selrivel_sdk.data.device.dto.asb

import com.selrivel.selrivel_sdk.model.DeviceLinearOffset

internal fun AsbTiltDeviceLinearOffsetDto.asExternalModel() = DeviceLinearOffset(
    leftToRight = leftToRight,
    backToFront = backToFront,
    height = height
)
