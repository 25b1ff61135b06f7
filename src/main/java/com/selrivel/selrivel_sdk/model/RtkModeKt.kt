/*
 * Wraps an RtkMode's two-digit code string in an L2RtkModeDto.
 */
@file:JvmName("RtkModeKt")

package com.selrivel.selrivel_sdk.model

import com.selrivel.selrivel_sdk.data.device.dto.l2.L2RtkModeDto

fun RtkMode.asDeviceDto(): L2RtkModeDto {
    return L2RtkModeDto(code)
}
