package com.selrivel.selrivel_sdk.model

/**
 * A position in decimal degrees. Its mappers are in PointKt.kt.
 */
data class Point(
    val latitude: Double,
    val longitude: Double
)
