@file:JvmName("FuzzyAndSpeedKt")

package com.selrivel.selrivel_sdk.model

import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbFuzzyAndSpeedDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.EcuDto

/**
 * Named arguments keep the eleven same-typed Doubles from being swapped; values are passed through
 * without validation.
 */
internal fun FuzzyAndSpeed.asAsbDeviceDto(): EcuDto<AsbFuzzyAndSpeedDto> =
    EcuDto(
        payload = AsbFuzzyAndSpeedDto(
            oLow = oLow,
            oHigh = oHigh,
            dZero = dZero,
            dNear = dNear,
            dFar = dFar,
            tZero = tZero,
            tNear = tNear,
            tFar = tFar,
            sMin = sMin,
            sMax = sMax,
            sRatio = sRatio
        )
    )
