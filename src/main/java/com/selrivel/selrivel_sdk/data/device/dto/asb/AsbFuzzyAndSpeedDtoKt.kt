/*
 * Copies each field of the fuzzy-and-speed DTO one-to-one into the FuzzyAndSpeed model, dropping
 * only the fuzzy prefix from names.
 */
package com.selrivel.selrivel_sdk.data.device.dto.asb

import com.selrivel.selrivel_sdk.model.FuzzyAndSpeed

/**
 * No value is scaled or checked on the way through.
 */
fun AsbFuzzyAndSpeedDto.asExternalModel(): FuzzyAndSpeed {
    return FuzzyAndSpeed(
        oLow = fuzzyOLow,
        oHigh = fuzzyOHigh,
        dZero = fuzzyDZero,
        dNear = fuzzyDNear,
        dFar = fuzzyDFar,
        tZero = fuzzyTZero,
        tNear = fuzzyTNear,
        tFar = fuzzyTFar,
        sMin = fuzzySMin,
        sMax = fuzzySMax,
        sRatio = fuzzySRatio
    )
}
