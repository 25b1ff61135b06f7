/*
 * Immutable set of eight double parameters that asAsbDeviceDto copies into an AsbFuzzyDto.
 */
package com.selrivel.selrivel_sdk.model

data class Fuzzy(
    val oLow: Double,
    val oHigh: Double,
    val dZero: Double,
    val dNear: Double,
    val dFar: Double,
    val tZero: Double,
    val tNear: Double,
    val tFar: Double
)
