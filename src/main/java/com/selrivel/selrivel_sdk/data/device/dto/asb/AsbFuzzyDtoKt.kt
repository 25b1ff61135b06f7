/*
 * Copies the eight DTO values unchanged into a Fuzzy model, field for field, with the fuzzy prefix
 * removed from names.
 */
package com.selrivel.selrivel_sdk.data.device.dto.asb

import com.selrivel.selrivel_sdk.model.Fuzzy

fun AsbFuzzyDto.asExternalModel(): Fuzzy {
    return Fuzzy(
        oLow = fuzzyOLow,
        oHigh = fuzzyOHigh,
        dZero = fuzzyDZero,
        dNear = fuzzyDNear,
        dFar = fuzzyDFar,
        tZero = fuzzyTZero,
        tNear = fuzzyTNear,
        tFar = fuzzyTFar
    )
}
