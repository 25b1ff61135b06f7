/*
 * Wraps an algorithm's integer code in an EcuDto steering-algorithm payload, so UNKNOWN is sent as
 * code -1.
 */
@file:JvmName("AlgorithmKt")

package com.selrivel.selrivel_sdk.model

import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbSteeringAlgorithmDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.EcuDto

internal fun Algorithm.asAsbDeviceDto(): EcuDto<AsbSteeringAlgorithmDto> {
    return EcuDto(AsbSteeringAlgorithmDto(value))
}
