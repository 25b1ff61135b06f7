/*
 * Reads and writes wheel calibration and wheel deadband through an injected
 * AsbWheelCalibrationApi, with each call moved onto ioDispatcher. The two settings use separate
 * calls and DTOs, so nothing here keeps them in step.
 */
package com.selrivel.selrivel_sdk.data.device.source.asb

import com.selrivel.selrivel_sdk.data.device.api.asb.AsbWheelCalibrationApi
import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbWheelCalibrationDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbWheelDeadbandDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.EcuDto
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Each call runs on ioDispatcher and returns the api's reply unchanged; api exceptions reach the
 * caller.
 */
class AsbWheelCalibrationDeviceDataSource(
    private val wheelCalibrationApi: AsbWheelCalibrationApi,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    suspend fun getWheelCalibration(): AsbWheelCalibrationDto = withContext(ioDispatcher) {
        wheelCalibrationApi.getWheelCalibration()
    }

    suspend fun getWheelDeadband(): AsbWheelDeadbandDto = withContext(ioDispatcher) {
        wheelCalibrationApi.getWheelDeadband()
    }

    /**
     * Takes and returns EcuDto envelopes, while getWheelCalibration returns the bare DTO.
     */
    suspend fun putWheelCalibration(
        wheelCalibration: EcuDto<AsbWheelCalibrationDto>,
    ): EcuDto<AsbWheelCalibrationDto> = withContext(ioDispatcher) {
        wheelCalibrationApi.putWheelCalibration(wheelCalibration)
    }

    /**
     * Independent of putWheelCalibration, so a failure here leaves an earlier calibration put in
     * place.
     */
    suspend fun putWheelDeadband(
        deadband: EcuDto<AsbWheelDeadbandDto>,
    ): EcuDto<AsbWheelDeadbandDto> = withContext(ioDispatcher) {
        wheelCalibrationApi.putWheelDeadband(deadband)
    }
}
