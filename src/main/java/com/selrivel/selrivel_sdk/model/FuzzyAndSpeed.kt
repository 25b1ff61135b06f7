/*
 * Holds the same eight parameters as Fuzzy plus sMin, sMax and sRatio, which asAsbDeviceDto copies
 * into an AsbFuzzyAndSpeedDto.
 */
package com.selrivel.selrivel_sdk.model

data class FuzzyAndSpeed(
    val oLow: Double,
    val oHigh: Double,
    val dZero: Double,
    val dNear: Double,
    val dFar: Double,
    val tZero: Double,
    val tNear: Double,
    val tFar: Double,
    val sMin: Double,
    val sMax: Double,
    val sRatio: Double
)
