/*
 * Scales the ahead time by 20 and truncates it to an Int; for example, 0.37 gives 7.
 */
@file:JvmName("AsbAheadTimeDtoKt")

package com.selrivel.selrivel_sdk.data.device.dto.asb

const val CONVERT_COEF = 20.0f

fun AsbAheadTimeDto.asExternalModel() = (aheadTime * CONVERT_COEF).toInt()
