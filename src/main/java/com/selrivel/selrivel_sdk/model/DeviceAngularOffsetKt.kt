/*
 * Copies a device angular offset field by field into the tilt offset payload, wrapped in EcuDto
 * like the other ASB payloads.
 */
@file:JvmName("DeviceAngularOffsetKt")

package com.selrivel.selrivel_sdk.model

import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbTiltDeviceAngularOffsetDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.EcuDto

/**
 * The values pass through unchanged, with no unit conversion or range check.
 */
internal fun DeviceAngularOffset.asDeviceDto(): EcuDto<AsbTiltDeviceAngularOffsetDto> {
    return EcuDto(
        AsbTiltDeviceAngularOffsetDto(
            roll = roll,
            pitch = pitch,
            yaw = yaw
        )
    )
}
