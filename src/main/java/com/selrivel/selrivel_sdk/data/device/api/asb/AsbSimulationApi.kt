/*
 * Retrofit endpoints that drive a simulation on the device. Every setter is a PUT to the same
 * config path with its DTO wrapped in SimDto, so the path alone does not tell requests apart; the
 * body's fields do. Each setter's reply is parsed back into the same SimDto type it sent. A single
 * GET reads the whole simulation state at once by naming seven fields as bare query names.
 */
package com.selrivel.selrivel_sdk.data.device.api.asb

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
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT

interface AsbSimulationApi {

    /**
     * Like every setter here, this sends a complete SimDto body and expects the device to answer
     * with the same wrapper type, so a reply that does not match that shape fails to parse.
     */
    @PUT("config")
    suspend fun putWheelRatio(
        @Body wheelRatio: SimDto<AsbSimulationWheelRatioDto>
    ): SimDto<AsbSimulationWheelRatioDto>

    @PUT("config")
    suspend fun putDefaultPosition(
        @Body position: SimDto<AsbSimulationDefaultPositionDto>
    ): SimDto<AsbSimulationDefaultPositionDto>

    /**
     * Although named as a toggle, this sends whatever values the DTO holds. The DTO contents, not
     * the method, decide what the device receives.
     */
    @PUT("config")
    suspend fun putToggleSimulation(
        @Body toggle: SimDto<AsbSimulationRunDto>
    ): SimDto<AsbSimulationRunDto>

    /**
     * Both reset calls are plain PUTs of a DTO to the same path as the other setters.
     */
    @PUT("config")
    suspend fun putResetPosition(
        @Body reset: SimDto<AsbSimulationResetPositionDto>
    ): SimDto<AsbSimulationResetPositionDto>

    @PUT("config")
    suspend fun putResetWheel(
        @Body reset: SimDto<AsbSimulationResetWheelDto>
    ): SimDto<AsbSimulationResetWheelDto>

    @PUT("config")
    suspend fun putToggleUTurn(
        @Body toggle: SimDto<AsbSimulationUTurnDto>
    ): SimDto<AsbSimulationUTurnDto>

    @PUT("config")
    suspend fun putSpeed(
        @Body speed: SimDto<AsbSimulationSpeedDto>
    ): SimDto<AsbSimulationSpeedDto>

    @PUT("config")
    suspend fun putDriveDistance(
        @Body driveDistance: SimDto<AsbSimulationDriveDistanceDto>
    ): SimDto<AsbSimulationDriveDistanceDto>

    /**
     * Its seven query names cover the values written by the wheel ratio, default position, run,
     * U-turn, speed and drive distance setters. The two reset setters have no matching field here.
     */
    @GET("SIM/config?run&speed&wheels_ratio&default_lat&default_lon&u_turn&drive_distance")
    suspend fun getSimulationState(): AsbSimulationStateDto
}
