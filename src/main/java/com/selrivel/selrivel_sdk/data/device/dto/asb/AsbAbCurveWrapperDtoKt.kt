/*
 * Unwraps the ab_curve object and converts it into the external point list.
 */
@file:JvmName("AsbAbCurveWrapperDtoKt")

package com.selrivel.selrivel_sdk.data.device.dto.asb

fun AsbAbCurveWrapperDto.asExternalModel() = abCurve.asExternalModel()
