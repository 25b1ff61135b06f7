/*
 * Converts a Fuzzy into an EcuDto that wraps an AsbFuzzyDto, copying its eight fields by name into
 * the fuzzy-prefixed DTO parameters. It follows the FuzzyAndSpeed conversion but leaves out the
 * three speed values.
 */
@file:JvmName("FuzzyKt")

package com.selrivel.selrivel_sdk.model

import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbFuzzyDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.EcuDto

internal fun Fuzzy.asAsbDeviceDto(): EcuDto<AsbFuzzyDto> =
    EcuDto(
        nesting = AsbFuzzyDto(
            fuzzyOLow = oLow,
            fuzzyOHigh = oHigh,
            fuzzyDZero = dZero,
            fuzzyDNear = dNear,
            fuzzyDFar = dFar,
            fuzzyTZero = tZero,
            fuzzyTNear = tNear,
            fuzzyTFar = tFar
        )
    )
