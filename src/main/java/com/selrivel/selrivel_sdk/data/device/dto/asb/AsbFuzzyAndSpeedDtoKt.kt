package com.selrivel.selrivel_sdk.data.device.dto.asb

import com.selrivel.selrivel_sdk.model.FuzzyAndSpeed

/**
 * Field-by-field copy by name. A new DTO field must also be added here and in FuzzyAndSpeed.
 */
fun AsbFuzzyAndSpeedDto.asExternalModel(): FuzzyAndSpeed {
    return FuzzyAndSpeed(
        fuzzyOLow = fuzzyOLow,
        fuzzyOHigh = fuzzyOHigh,
        fuzzyDZero = fuzzyDZero,
        fuzzyDNear = fuzzyDNear,
        fuzzyDFar = fuzzyDFar,
        fuzzyTZero = fuzzyTZero,
        fuzzyTNear = fuzzyTNear,
        fuzzyTFar = fuzzyTFar,
        fuzzySMin = fuzzySMin,
        fuzzySMax = fuzzySMax,
        fuzzySRatio = fuzzySRatio
    )
}
