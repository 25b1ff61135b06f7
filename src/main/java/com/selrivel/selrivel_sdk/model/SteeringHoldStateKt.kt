/*
 * Wraps a SteeringHoldState's "on" or "off" string in an AsbSteeringHoldStateDto inside an EcuDto.
 */
@file:JvmName("SteeringHoldStateKt")

package com.selrivel.selrivel_sdk.model

import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbSteeringHoldStateDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.EcuDto

fun SteeringHoldState.asAsbDeviceDto(): EcuDto<AsbSteeringHoldStateDto> {
    return EcuDto(AsbSteeringHoldStateDto(state))
}
