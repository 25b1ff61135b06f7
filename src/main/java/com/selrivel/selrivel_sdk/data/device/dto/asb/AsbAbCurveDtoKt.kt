/*
 * Converts an AB curve DTO into a list of external points in path order; an empty path gives an
 * empty list.
 */
@file:JvmName("AsbAbCurveDtoKt")

package com.selrivel.selrivel_sdk.data.device.dto.asb

fun AsbAbCurveDto.asExternalModel() = path.map { it.asExternalModel() }
