/*
 * Drives the device's simulation mode: start and stop, U-turn on and off, speed, default position,
 * wheel ratio and drive distance, plus two resets and a status read. Most setters wrap a small DTO
 * in SimDto and return the value mapped from the reply's nesting, so callers get what the device
 * accepted. The two resets return Unit and ignore the reply. The methods share no state, so the
 * device holds the only record of the simulation settings.
 */
package com.selrivel.selrivel_sdk.data.repository.impl

import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbSimulationDriveDistanceDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbSimulationResetPositionDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbSimulationResetWheelDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbSimulationRunDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbSimulationSpeedDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbSimulationUTurnDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbSimulationWheelRatioDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.SimDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.asExternalModel
import com.selrivel.selrivel_sdk.data.device.source.asb.AsbSimulationDeviceDataSource
import com.selrivel.selrivel_sdk.data.repository.SimulationRepository
import com.selrivel.selrivel_sdk.model.ActivationState
import com.selrivel.selrivel_sdk.model.Point
import com.selrivel.selrivel_sdk.model.SimulationState
import com.selrivel.selrivel_sdk.model.asAsbSimulationDefaultPositionDto
import java.util.concurrent.CancellationException

/**
 * The simulation page (SIM) of simulation firmware. Setters return the value the device echoes.
 */
class AsbSimulationRepository(
    private val deviceSource: AsbSimulationDeviceDataSource,
) : SimulationRepository {
    /**
     * Start and stop send the same request and differ only in the ActivationState value carried in
     * the run DTO.
     */
    override suspend fun startSimulation(): Result<ActivationState> {
        return try {
            Result.success(
                deviceSource
                    .putToggleSimulation(SimDto(AsbSimulationRunDto(ActivationState.ENABLE.state)))
                    .nesting.asExternalModel()
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun stopSimulation(): Result<ActivationState> {
        return try {
            Result.success(
                deviceSource
                    .putToggleSimulation(SimDto(AsbSimulationRunDto(ActivationState.DISABLE.state)))
                    .nesting.asExternalModel()
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun resetPosition(): Result<Unit> {
        return try {
            // The reset DTO has no arguments, so the request only names the action; the reply is
            // discarded and success means only that nothing threw.
            deviceSource.putResetPosition(SimDto(AsbSimulationResetPositionDto()))
            Result.success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * U-turn is toggled like the simulation itself, with ENABLE or DISABLE carried in the U-turn
     * DTO.
     */
    override suspend fun enableUTurn(): Result<ActivationState> {
        return try {
            Result.success(
                deviceSource
                    .putToggleUTurn(SimDto(AsbSimulationUTurnDto(ActivationState.ENABLE.state)))
                    .nesting.asExternalModel()
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun disableUTurn(): Result<ActivationState> {
        return try {
            Result.success(
                deviceSource
                    .putToggleUTurn(SimDto(AsbSimulationUTurnDto(ActivationState.DISABLE.state)))
                    .nesting.asExternalModel()
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun getStatus(): Result<SimulationState> {
        return try {
            // The only read here; use it to confirm the combined state after a series of setters.
            Result.success(deviceSource.getSimulationState().asExternalModel())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * The speed is passed on unchanged, with no unit conversion or range check in this class, so
     * any limit is left to the device, and the returned Double is the speed the device echoes.
     */
    override suspend fun setSpeed(speed: Double): Result<Double> {
        return try {
            Result.success(
                deviceSource
                    .putSpeed(SimDto(AsbSimulationSpeedDto(speed)))
                    .nesting.asExternalModel()
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun setDefaultPosition(position: Point): Result<Point> {
        return try {
            Result.success(
                deviceSource
                    .putDefaultPosition(position.asAsbSimulationDefaultPositionDto())
                    .nesting.asExternalModel()
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * The wheel ratio is sent as given; resetWheelRatio below clears it on the device without
     * sending a value.
     */
    override suspend fun setWheelRatio(wheelRatio: Double): Result<Double> {
        return try {
            Result.success(
                deviceSource
                    .putWheelRatio(SimDto(AsbSimulationWheelRatioDto(wheelRatio)))
                    .nesting.asExternalModel()
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * The drive distance is forwarded as given, and the echoed value is returned, so a device that
     * clamps it returns the clamped number.
     */
    override suspend fun setDriveDistance(driveDistance: Double): Result<Double> {
        return try {
            Result.success(
                deviceSource
                    .putDriveDistance(SimDto(AsbSimulationDriveDistanceDto(driveDistance)))
                    .nesting.asExternalModel()
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun resetWheelRatio(): Result<Unit> {
        return try {
            // Like resetPosition, this sends an empty DTO and ignores the reply.
            deviceSource.putResetWheel(SimDto(AsbSimulationResetWheelDto()))
            Result.success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
