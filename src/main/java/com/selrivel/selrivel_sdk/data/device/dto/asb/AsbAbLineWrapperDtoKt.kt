/*
 * Unwraps ab_line and converts the inner line into an AbLine.
 */
@file:JvmName("AsbAbLineWrapperDtoKt")

package com.selrivel.selrivel_sdk.data.device.dto.asb

fun AsbAbLineWrapperDto.asExternalModel() = abLine.asExternalModel()
