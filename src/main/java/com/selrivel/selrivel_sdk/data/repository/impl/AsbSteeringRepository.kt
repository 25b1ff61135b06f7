/*
 * Implements SteeringRepository for the older REST version. It reads and sets steering state, hold
 * state and the AB line. The AB line uses the legacy converters and requests, and the two AB curve
 * methods never contact the device. A caller can swap in AsbSteeringV2Repository through the same
 * interface and get the same state and hold methods, with only the AB calls differing.
 */
package com.selrivel.selrivel_sdk.data.repository.impl

import com.selrivel.selrivel_sdk.data.device.dto.asb.asExternalModel
import com.selrivel.selrivel_sdk.data.device.source.asb.AsbSteeringDeviceDataSource
import com.selrivel.selrivel_sdk.data.repository.SteeringRepository
import com.selrivel.selrivel_sdk.model.AbLine
import com.selrivel.selrivel_sdk.model.Point
import com.selrivel.selrivel_sdk.model.Response
import com.selrivel.selrivel_sdk.model.SteeringHoldState
import com.selrivel.selrivel_sdk.model.SteeringState
import com.selrivel.selrivel_sdk.model.asAsbDeviceDto
import com.selrivel.selrivel_sdk.model.asAsbDeviceLegacyDto
import java.util.concurrent.CancellationException

/**
 * REST v1.0 steering: the AB line is the legacy steer_a/steer_b form, and there is no AB curve (its
 * calls give a failed Result).
 */
class AsbSteeringRepository(
    private val deviceSource: AsbSteeringDeviceDataSource,
) : SteeringRepository {
    override suspend fun getSteeringState(): Result<SteeringState> {
        return try {
            Result.success(deviceSource.getSteeringState().asExternalModel())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun setSteeringState(state: SteeringState): Result<SteeringState> {
        return try {
            // The state sent is converted by asAsbDeviceDto, and the returned state is the one
            // echoed in the reply.
            Result.success(deviceSource.putSteeringState(state.asAsbDeviceDto()).nesting.asExternalModel())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun getSteeringHoldState(): Result<SteeringHoldState> {
        return try {
            // Hold state is read from a request separate from the steering state.
            Result.success(deviceSource.getSteeringHoldState().asExternalModel())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun setSteeringHoldState(state: SteeringHoldState): Result<SteeringHoldState> {
        return try {
            Result.success(
                deviceSource
                    .putSteeringHoldState(state.asAsbDeviceDto())
                    .nesting.asExternalModel()
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun getAbLine(): Result<AbLine> {
        return try {
            // getAbLineLegacy returns the legacy layout, and its asExternalModel turns it into the
            // same AbLine model the v2 repository returns.
            Result.success(deviceSource.getAbLineLegacy().asExternalModel())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun setAbLine(abLine: AbLine): Result<AbLine> {
        return try {
            // asAsbDeviceLegacyDto must be used here instead of asAsbDeviceDto, because this data
            // source sends the legacy steer_a/steer_b request.
            Result.success(
                deviceSource
                    .putAbLineLegacy(abLine.asAsbDeviceLegacyDto())
                    .nesting.asExternalModel()
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * The failure is returned, not thrown, so callers handle it like any device error; no request
     * is sent.
     */
    override suspend fun getAbCurve(): Result<List<Point>> =
        Result.failure(UnsupportedOperationException(AB_CURVE_UNSUPPORTED))

    /**
     * The abCurve argument is ignored and nothing reaches the device.
     */
    override suspend fun setAbCurve(abCurve: List<Point>): Result<Response> =
        Result.failure(UnsupportedOperationException(AB_CURVE_UNSUPPORTED))

    companion object {
        private const val AB_CURVE_UNSUPPORTED = "AB curve needs REST v2.0"
    }
}
