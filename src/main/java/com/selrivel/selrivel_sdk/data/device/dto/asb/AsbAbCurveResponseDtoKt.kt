/*
 * Maps the device's response string to a Response value through Response.valueOfString.
 */
@file:JvmName("AsbAbCurveResponseDtoKt")

package com.selrivel.selrivel_sdk.data.device.dto.asb

import com.selrivel.selrivel_sdk.model.Response

fun AsbAbCurveResponseDto.asExternalModel() = Response.valueOfString(response)
