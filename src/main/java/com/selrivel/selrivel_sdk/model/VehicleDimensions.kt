/*
 * Holds a vehicle's wheel base and track width as doubles.
 */
package com.selrivel.selrivel_sdk.model

data class VehicleDimensions(
    val wheelBase: Double,
    val trackWidth: Double,
)
