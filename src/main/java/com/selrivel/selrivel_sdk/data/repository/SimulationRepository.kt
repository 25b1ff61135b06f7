/*
 * Declares suspend simulation controls: start and stop, U-turn toggling, position and wheel-ratio
 * resets, reading SimulationState, and setting speed, default position, wheel ratio and drive
 * distance.
 */
package com.selrivel.selrivel_sdk.data.repository

import com.selrivel.selrivel_sdk.model.ActivationState
import com.selrivel.selrivel_sdk.model.Point
import com.selrivel.selrivel_sdk.model.SimulationState

interface SimulationRepository : DeviceRepository {

    suspend fun startSimulation(): Result<ActivationState>

    suspend fun stopSimulation(): Result<ActivationState>

    /**
     * Unlike the toggles, which return ActivationState, the resets return Result<Unit> and carry
     * no state.
     */
    suspend fun resetPosition(): Result<Unit>

    suspend fun enableUTurn(): Result<ActivationState>

    suspend fun disableUTurn(): Result<ActivationState>

    suspend fun getStatus(): Result<SimulationState>

    suspend fun setSpeed(speed: Double): Result<Double>

    suspend fun setDefaultPosition(position: Point): Result<Point>

    suspend fun setWheelRatio(wheelRatio: Double): Result<Double>

    suspend fun setDriveDistance(driveDistance: Double): Result<Double>

    suspend fun resetWheelRatio(): Result<Unit>
}
