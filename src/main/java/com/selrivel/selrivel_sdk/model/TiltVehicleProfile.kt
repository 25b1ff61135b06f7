/*
 * Holds a vehicle's wheel base, track width and three positional offsets.
 */
package com.selrivel.selrivel_sdk.model

data class TiltVehicleProfile(
    val wheelBase: Double,
    val trackWidth: Double,
    val offsetLeftToRight: Double,
    val offsetBackToFront: Double,
    val offsetHeight: Double,
)
