/*
 * Turns a ReferencePosition into the device DTO with FIXED mode, fixed-decimal numbers and no
 * separator: latitude 12.5 gives "125000000", height 3.1 gives "310".
 */
@file:JvmName("ReferencePositionKt")

package com.selrivel.selrivel_sdk.model

import com.selrivel.selrivel_sdk.data.device.dto.l2.L2RefPositionDto

fun ReferencePosition.asDeviceDto(): L2RefPositionDto {
    return L2RefPositionDto(
        RtkMode.FIXED.code,
        String.format("%.7f", latitude).replace(removeChars, ""),
        String.format("%.7f", longitude).replace(removeChars, ""),
        String.format("%.2f", height).replace(removeChars, "")
    )
}

private val removeChars: Regex = "[,.]".toRegex()
