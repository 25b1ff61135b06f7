/*
 * Exposes six groups of steering tuning parameters of a device, each as a suspend get and put
 * pair. Every call goes to one service built from deviceIp at construction and is moved onto
 * ioDispatcher. The pairs are independent: nothing here writes two groups together or orders the
 * calls. A caller changing several groups therefore issues one put per group, and an earlier put
 * stays applied if a later one fails.
 */
package com.selrivel.selrivel_sdk.data.device.source.asb

import com.selrivel.selrivel_sdk.data.device.SelrivelClient
import com.selrivel.selrivel_sdk.data.device.api.asb.AsbSteeringAdjustmentApi
import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbAheadTimeDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbFuzzyAndSpeedDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbFuzzyDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbPidDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbSteeringAlgorithmDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbSteeringResponseDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.EcuDto
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Each call runs on ioDispatcher and returns the api's reply unchanged; api exceptions reach the
 * caller.
 */
class AsbSteeringAdjustmentDeviceDataSource(
    deviceIp: String,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    private val api = SelrivelClient.buildService(deviceIp, AsbSteeringAdjustmentApi::class.java)

    /**
     * Returns the fuzzy set alone. getFuzzyAndSpeedParameters reads a separate DTO type, so the
     * two results are not interchangeable.
     */
    suspend fun getFuzzyParameters(): AsbFuzzyDto = withContext(ioDispatcher) {
        api.getFuzzyParameters()
    }

    suspend fun getFuzzyAndSpeedParameters(): AsbFuzzyAndSpeedDto = withContext(ioDispatcher) {
        api.getFuzzyAndSpeedParameters()
    }

    suspend fun getPidParameters(): AsbPidDto = withContext(ioDispatcher) {
        api.getPidParameters()
    }

    suspend fun getAheadTime(): AsbAheadTimeDto = withContext(ioDispatcher) {
        api.getAheadTime()
    }

    suspend fun getSteeringResponse(): AsbSteeringResponseDto = withContext(ioDispatcher) {
        api.getSteeringResponse()
    }

    suspend fun getSteeringAlgorithm(): AsbSteeringAlgorithmDto = withContext(ioDispatcher) {
        api.getSteeringAlgorithm()
    }

    /**
     * Each put takes and returns its group wrapped in EcuDto, while the matching get returns the
     * bare DTO, so a read-modify-write must wrap the read value before sending it.
     */
    suspend fun putFuzzyParameters(
        fuzzy: EcuDto<AsbFuzzyDto>,
    ): EcuDto<AsbFuzzyDto> = withContext(ioDispatcher) {
        api.putFuzzyParameters(fuzzy)
    }

    /**
     * Sends AsbFuzzyAndSpeedDto through its own api method, which is a different type and call
     * from putFuzzyParameters.
     */
    suspend fun putFuzzyAndSpeedParameters(
        fuzzyAndSpeed: EcuDto<AsbFuzzyAndSpeedDto>,
    ): EcuDto<AsbFuzzyAndSpeedDto> = withContext(ioDispatcher) {
        api.putFuzzyAndSpeedParameters(fuzzyAndSpeed)
    }

    /**
     * The PID values pass through unchanged, with no range check here, so any limits are left to
     * the device.
     */
    suspend fun putPidParameters(
        pid: EcuDto<AsbPidDto>,
    ): EcuDto<AsbPidDto> = withContext(ioDispatcher) {
        api.putPidParameters(pid)
    }

    suspend fun putAheadTime(
        aheadTime: EcuDto<AsbAheadTimeDto>,
    ): EcuDto<AsbAheadTimeDto> = withContext(ioDispatcher) {
        api.putAheadTime(aheadTime)
    }

    suspend fun putSteeringResponse(
        steeringResponse: EcuDto<AsbSteeringResponseDto>,
    ): EcuDto<AsbSteeringResponseDto> = withContext(ioDispatcher) {
        api.putSteeringResponse(steeringResponse)
    }

    suspend fun putSteeringAlgorithm(
        algorithm: EcuDto<AsbSteeringAlgorithmDto>,
    ): EcuDto<AsbSteeringAlgorithmDto> = withContext(ioDispatcher) {
        api.putSteeringAlgorithm(algorithm)
    }
}
