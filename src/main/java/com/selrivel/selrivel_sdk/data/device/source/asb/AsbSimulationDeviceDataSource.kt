/*
 * Wraps each simulation call of an AsbSimulationApi so that it runs on a chosen coroutine
 * dispatcher. Every method follows the same path: it switches to ioDispatcher with withContext,
 * calls the matching API method once, and returns that result unchanged. The class keeps no state
 * beyond its two constructor values, and its methods can be called in any order.
 */
package com.selrivel.selrivel_sdk.data.device.source.asb

import com.selrivel.selrivel_sdk.data.device.api.asb.AsbSimulationApi
import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbSimulationDefaultPositionDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbSimulationDriveDistanceDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbSimulationResetPositionDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbSimulationResetWheelDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbSimulationRunDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbSimulationSpeedDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbSimulationStateDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbSimulationUTurnDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbSimulationWheelRatioDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.SimDto
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AsbSimulationDeviceDataSource(
    private val simulationApi: AsbSimulationApi,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    /**
     * The calling coroutine suspends until the API returns. Any exception thrown by the API
     * propagates out of withContext to the caller unchanged.
     */
    suspend fun getSimulationState(): AsbSimulationStateDto = withContext(ioDispatcher) {
        simulationApi.getSimulationState()
    }

    /**
     * Each put method takes a SimDto-wrapped payload and returns the same wrapper type. The value
     * returned is whatever the API returns, not the argument passed in.
     */
    suspend fun putSpeed(speed: SimDto<AsbSimulationSpeedDto>): SimDto<AsbSimulationSpeedDto> =
        withContext(ioDispatcher) {
            simulationApi.putSpeed(speed)
        }

    suspend fun putDefaultPosition(
        position: SimDto<AsbSimulationDefaultPositionDto>,
    ): SimDto<AsbSimulationDefaultPositionDto> = withContext(ioDispatcher) {
        simulationApi.putDefaultPosition(position)
    }

    suspend fun putWheelRatio(
        wheelRatio: SimDto<AsbSimulationWheelRatioDto>,
    ): SimDto<AsbSimulationWheelRatioDto> = withContext(ioDispatcher) {
        simulationApi.putWheelRatio(wheelRatio)
    }

    /**
     * The argument is passed to the API as given; the returned value comes from the API, not from
     * the argument.
     */
    suspend fun putToggleSimulation(
        toggle: SimDto<AsbSimulationRunDto>,
    ): SimDto<AsbSimulationRunDto> = withContext(ioDispatcher) {
        simulationApi.putToggleSimulation(toggle)
    }

    suspend fun putResetWheel(
        reset: SimDto<AsbSimulationResetWheelDto>,
    ): SimDto<AsbSimulationResetWheelDto> = withContext(ioDispatcher) {
        simulationApi.putResetWheel(reset)
    }

    suspend fun putResetPosition(
        reset: SimDto<AsbSimulationResetPositionDto>,
    ): SimDto<AsbSimulationResetPositionDto> = withContext(ioDispatcher) {
        simulationApi.putResetPosition(reset)
    }

    suspend fun putToggleUTurn(
        toggle: SimDto<AsbSimulationUTurnDto>,
    ): SimDto<AsbSimulationUTurnDto> = withContext(ioDispatcher) {
        simulationApi.putToggleUTurn(toggle)
    }

    /**
     * Like the other put methods, no validation or conversion happens here, so checks on the
     * distance value rest with the API or the caller.
     */
    suspend fun putDriveDistance(
        driveDistance: SimDto<AsbSimulationDriveDistanceDto>,
    ): SimDto<AsbSimulationDriveDistanceDto> = withContext(ioDispatcher) {
        simulationApi.putDriveDistance(driveDistance)
    }
}
