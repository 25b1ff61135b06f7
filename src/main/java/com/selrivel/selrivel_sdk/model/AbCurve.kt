/*
 * Wraps an ordered list of Point values that together describe a curve.
 */
package com.selrivel.selrivel_sdk.model

data class AbCurve(
    val abCurve: List<Point>
)
