/*
 * Converts an AbLine into either of two ECU payload shapes, each wrapped in EcuDto. The legacy
 * shape is flat and has four steer coordinate fields. The newer shape nests point A and point B
 * objects under an abLine wrapper.
 */
@file:JvmName("AbLineKt")

package com.selrivel.selrivel_sdk.model

import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbAbLineDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbAbLineLegacyDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbAbLineWrapperDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbPointDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.EcuDto

/**
 * In the legacy layout each coordinate becomes its own field, with A's latitude and longitude
 * before B's.
 */
internal fun AbLine.asAsbDeviceLegacyDto(): EcuDto<AsbAbLineLegacyDto> {
    return EcuDto(
        AsbAbLineLegacyDto(
            steerALat = aLatitude,
            steerALng = aLongitude,
            steerBLat = bLatitude,
            steerBLng = bLongitude
        )
    )
}

/**
 * In the nested layout the coordinates are paired into AsbPointDto values, latitude first, under
 * the abLine wrapper.
 */
internal fun AbLine.asAsbDeviceDto(): EcuDto<AsbAbLineWrapperDto> {
    return EcuDto(
        AsbAbLineWrapperDto(
            abLine = AsbAbLineDto(
                pointA = AsbPointDto(aLatitude, aLongitude),
                pointB = AsbPointDto(bLatitude, bLongitude)
            )
        )
    )
}
