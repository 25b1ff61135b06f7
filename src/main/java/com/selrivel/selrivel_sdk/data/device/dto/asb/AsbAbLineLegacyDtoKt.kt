/*
 * Builds an AbLine from the flat fields, using the same A-then-B, latitude-then-longitude order as
 * the pt_A/pt_B format.
 */
@file:JvmName("AsbAbLineLegacyDtoKt")

package com.selrivel.selrivel_sdk.data.device.dto.asb

import com.selrivel.selrivel_sdk.model.AbLine

fun AsbAbLineLegacyDto.asExternalModel() = AbLine(steerALat, steerALng, steerBLat, steerBLng)
