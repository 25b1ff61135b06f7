/*
 * Holds a simulation snapshot: activation states, speed, wheelRation, default position and drive
 * distance.
 */
package com.selrivel.selrivel_sdk.model

data class SimulationState(
    val state: ActivationState,
    val speed: Double,
    val wheelRation: Double,
    val defaultLatitude: Double,
    val defaultLongitude: Double,
    val isUTurnEnabled: ActivationState,
    val driveDistance: Double
)
