/*
 * Declares suspend get and set pairs for SteeringState, SteeringHoldState, an AbLine, and an
 * AbCurve given as a list of Points.
 */
package com.selrivel.selrivel_sdk.data.repository

import com.selrivel.selrivel_sdk.model.AbLine
import com.selrivel.selrivel_sdk.model.Point
import com.selrivel.selrivel_sdk.model.Response
import com.selrivel.selrivel_sdk.model.SteeringHoldState
import com.selrivel.selrivel_sdk.model.SteeringState

interface SteeringRepository: DeviceRepository {

    suspend fun getSteeringState(): Result<SteeringState>

    suspend fun setSteeringState(state: SteeringState): Result<SteeringState>

    suspend fun getSteeringHoldState(): Result<SteeringHoldState>

    suspend fun setSteeringHoldState(state: SteeringHoldState): Result<SteeringHoldState>

    suspend fun getAbLine(): Result<AbLine>

    suspend fun setAbLine(abLine: AbLine): Result<AbLine>

    suspend fun getAbCurve(): Result<List<Point>>

    /**
     * Unlike the other setters, setAbCurve returns a generic Response rather than its own
     * List<Point> type.
     */
    suspend fun setAbCurve(abCurve: List<Point>): Result<Response>
}
