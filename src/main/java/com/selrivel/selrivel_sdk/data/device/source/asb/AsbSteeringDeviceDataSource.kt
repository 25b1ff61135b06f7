/*
 * Wraps steering state, hold state and the legacy AB line as suspend get and put pairs on an
 * injected AsbSteeringApi. The api is passed in rather than built from an address, so the caller
 * owns its setup. The same instance can also back AsbSteeringV2DeviceDataSource, which takes the
 * same api type.
 */
package com.selrivel.selrivel_sdk.data.device.source.asb

import com.selrivel.selrivel_sdk.data.device.api.asb.AsbSteeringApi
import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbAbLineLegacyDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbSteeringHoldStateDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbSteeringStateDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.EcuDto
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * REST v1.0 steering: the AB line goes as the four steer_a/steer_b coordinates. Each call runs
 * on ioDispatcher.
 */
class AsbSteeringDeviceDataSource(
    private val steeringApi: AsbSteeringApi,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    suspend fun getSteeringState(): AsbSteeringStateDto = withContext(ioDispatcher) {
        steeringApi.getSteeringState()
    }

    /**
     * Takes and returns EcuDto envelopes, while getSteeringState returns the bare DTO.
     */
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

    suspend fun getAbLineLegacy(): AsbAbLineLegacyDto = withContext(ioDispatcher) {
        steeringApi.getAbLineLegacy()
    }

    /**
     * Sends the legacy AB line DTO through putAbLineLegacy. The v2 source uses a different api
     * method, putAbLine, with a wrapper DTO, so the two line formats are not interchangeable.
     */
    suspend fun putAbLineLegacy(
        abLine: EcuDto<AsbAbLineLegacyDto>,
    ): EcuDto<AsbAbLineLegacyDto> = withContext(ioDispatcher) {
        steeringApi.putAbLineLegacy(abLine)
    }
}
