/*
 * Wraps steering state, hold state, AB line and AB curve as suspend calls on an injected
 * AsbSteeringApi, the same api type used by AsbSteeringDeviceDataSource. The state and hold-state
 * calls reach the same api methods in both classes; only the AB line and AB curve calls differ.
 * Each call runs on ioDispatcher and keeps no state between calls.
 */
package com.selrivel.selrivel_sdk.data.device.source.asb

import com.selrivel.selrivel_sdk.data.device.api.asb.AsbSteeringApi
import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbAbCurveResponseDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbAbCurveWrapperDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbAbLineWrapperDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbSteeringHoldStateDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbSteeringStateDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.EcuDto
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * REST v2.0 steering: the AB line goes as one ab_line object and the AB curve as ab_curve. Each
 * call runs on ioDispatcher.
 */
class AsbSteeringV2DeviceDataSource(
    private val steeringApi: AsbSteeringApi,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    /**
     * Reads through the same steeringApi.getSteeringState as the v1 source.
     */
    suspend fun getSteeringState(): AsbSteeringStateDto = withContext(ioDispatcher) {
        steeringApi.getSteeringState()
    }

    suspend fun putSteeringState(
        steeringState: EcuDto<AsbSteeringStateDto>,
    ): EcuDto<AsbSteeringStateDto> = withContext(ioDispatcher) {
        steeringApi.putSteeringState(steeringState)
    }

    suspend fun getSteeringHoldState(): AsbSteeringHoldStateDto = withContext(ioDispatcher) {
        steeringApi.getSteeringHoldState()
    }

    suspend fun putSteeringHoldState(
        steeringHoldState: EcuDto<AsbSteeringHoldStateDto>,
    ): EcuDto<AsbSteeringHoldStateDto> = withContext(ioDispatcher) {
        steeringApi.putSteeringHoldState(steeringHoldState)
    }

    suspend fun getAbLine(): AsbAbLineWrapperDto = withContext(ioDispatcher) {
        steeringApi.getAbLine()
    }

    /**
     * The line goes inside AsbAbLineWrapperDto, wrapped again in EcuDto, and the reply has the
     * same shape.
     */
    suspend fun putAbLine(
        abLine: EcuDto<AsbAbLineWrapperDto>,
    ): EcuDto<AsbAbLineWrapperDto> = withContext(ioDispatcher) {
        steeringApi.putAbLine(abLine)
    }

    suspend fun getAbCurve(): AsbAbCurveWrapperDto = withContext(ioDispatcher) {
        steeringApi.getAbCurve()
    }

    /**
     * Unlike the other puts, the reply type differs from the request. The curve is sent as
     * AsbAbCurveWrapperDto and the reply is AsbAbCurveResponseDto, so the reply cannot be fed back
     * in as a curve.
     */
    suspend fun putAbCurve(
        coordinateList: EcuDto<AsbAbCurveWrapperDto>,
    ): EcuDto<AsbAbCurveResponseDto> = withContext(ioDispatcher) {
        steeringApi.putAbCurve(coordinateList)
    }
}
