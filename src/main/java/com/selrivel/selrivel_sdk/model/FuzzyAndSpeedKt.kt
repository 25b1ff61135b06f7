/*
 * Converts a FuzzyAndSpeed into an EcuDto that wraps an AsbFuzzyAndSpeedDto, copying each of the
 * eleven fields into the matching fuzzy-prefixed parameter. Because the arguments are named, the
 * mapping does not depend on the order of the DTO's parameters.
 */
@file:JvmName("FuzzyAndSpeedKt")

package com.selrivel.selrivel_sdk.model

import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbFuzzyAndSpeedDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.EcuDto

/**
 * Has the same name as the Fuzzy conversion, and Kotlin picks between the two by the receiver's
 * type.
 */
internal fun FuzzyAndSpeed.asAsbDeviceDto(): EcuDto<AsbFuzzyAndSpeedDto> =
    EcuDto(
        nesting = AsbFuzzyAndSpeedDto(
            fuzzyOLow = oLow,
            fuzzyOHigh = oHigh,
            fuzzyDZero = dZero,
            fuzzyDNear = dNear,
            fuzzyDFar = dFar,
            fuzzyTZero = tZero,
            fuzzyTNear = tNear,
            fuzzyTFar = tFar,
            fuzzySMin = sMin,
            fuzzySMax = sMax,
            fuzzySRatio = sRatio
        )
    )
