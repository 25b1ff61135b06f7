/*
 * Converts a DeviceLinearOffset into its DTO form by putting its three values into an
 * AsbTiltDeviceLinearOffsetDto, passed to EcuDto as nesting.
 */
@file:JvmName("DeviceLinearOffsetKt")

package com.selrivel.selrivel_sdk.model

import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbTiltDeviceLinearOffsetDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.EcuDto

/**
 * The arguments are passed by position, so their order must match the AsbTiltDeviceLinearOffsetDto
 * constructor: leftToRight, backToFront, height.
 */
internal fun DeviceLinearOffset.asDeviceDto(): EcuDto<AsbTiltDeviceLinearOffsetDto> {
    return EcuDto(
        nesting = AsbTiltDeviceLinearOffsetDto(
            leftToRight,
            backToFront,
            height
        )
    )
}
