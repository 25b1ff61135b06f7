/*
 * Flattens the two points into an AbLine in the order A latitude, A longitude, B latitude, B
 * longitude.
 */
@file:JvmName("AsbAbLineDtoKt")

package com.selrivel.selrivel_sdk.data.device.dto.asb

import com.selrivel.selrivel_sdk.model.AbLine

fun AsbAbLineDto.asExternalModel() = AbLine(
    pointA.latitude,
    pointA.longitude,
    pointB.latitude,
    pointB.longitude
)
