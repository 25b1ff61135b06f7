/*
 * Converts Point coordinates to device DTOs: a list of points becomes a curve wrapped in an
 * EcuDto, and one point becomes a simulation default position in a SimDto.
 */
@file:JvmName("PointKt")

package com.selrivel.selrivel_sdk.model

import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbAbCurveDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbAbCurveWrapperDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbPointDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbSimulationDefaultPositionDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.EcuDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.SimDto

private fun Point.asAsbDeviceDto(): AsbPointDto {
    return com.selrivel.selrivel_sdk.data.device.dto.asb.AsbPointDto(latitude, longitude)
}

/**
 * map keeps input order, so the curve follows the list; an empty list gives a curve with no
 * points.
 */
fun List<Point>.asAsbDeviceDto(): EcuDto<AsbAbCurveWrapperDto> {
    return EcuDto(
        AsbAbCurveWrapperDto(
            AsbAbCurveDto(this.map { it.asAsbDeviceDto() })
        )
    )
}

fun Point.asAsbSimulationDefaultPositionDto(): SimDto<AsbSimulationDefaultPositionDto> {
    return SimDto(AsbSimulationDefaultPositionDto(defaultLatitude = latitude, defaultLongitude = longitude))
}
