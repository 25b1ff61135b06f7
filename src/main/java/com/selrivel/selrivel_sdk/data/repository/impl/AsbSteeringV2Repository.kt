/*
 * Implements SteeringRepository for REST v2.0. Steering state and hold state work as in the v1
 * repository, while the AB line and AB curve have their own requests. Each setter converts the
 * model with asAsbDeviceDto and returns the value mapped from the reply's nesting. Because the
 * interface is the same, callers can choose this class or the v1 one without changing their calls.
 */
package com.selrivel.selrivel_sdk.data.repository.impl

import com.selrivel.selrivel_sdk.data.device.dto.asb.asExternalModel
import com.selrivel.selrivel_sdk.data.device.source.asb.AsbSteeringV2DeviceDataSource
import com.selrivel.selrivel_sdk.data.repository.SteeringRepository
import com.selrivel.selrivel_sdk.model.AbLine
import com.selrivel.selrivel_sdk.model.Point
import com.selrivel.selrivel_sdk.model.Response
import com.selrivel.selrivel_sdk.model.SteeringHoldState
import com.selrivel.selrivel_sdk.model.SteeringState
import com.selrivel.selrivel_sdk.model.asAsbDeviceDto
import java.util.concurrent.CancellationException

/**
 * REST v2.0 steering: the AB line as one ab_line object, the AB curve as ab_curve.
 */
class AsbSteeringV2Repository(
    private val deviceSource: AsbSteeringV2DeviceDataSource,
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
            // The returned state comes from the device's reply, so a refused change shows up as
            // the old state and not as an error.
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
            // Unlike v1, this reads the single ab_line object, so no legacy converter is involved.
            Result.success(deviceSource.getAbLine().asExternalModel())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun setAbLine(abLine: AbLine): Result<AbLine> {
        return try {
            // The line goes out as one object via asAsbDeviceDto, and the echoed line is returned.
            Result.success(deviceSource.putAbLine(abLine.asAsbDeviceDto()).nesting.asExternalModel())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun getAbCurve(): Result<List<Point>> {
        return try {
            // The list is mapped point by point from the device reply; an empty curve on the
            // device gives an empty list.
            Result.success(deviceSource.getAbCurve().asExternalModel())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun setAbCurve(abCurve: List<Point>): Result<Response> {
        return try {
            // The whole list is sent in one request; the Result holds a generic Response and not
            // the curve, so read it back with getAbCurve to check what was stored.
            Result.success(deviceSource.putAbCurve(abCurve.asAsbDeviceDto()).nesting.asExternalModel())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
