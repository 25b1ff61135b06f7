/*
 * Reads the ASB heading calibration state and sends calibration steps to one device. Steps and
 * replies are both wrapped in EcuDto.
 */
package com.selrivel.selrivel_sdk.data.device.source.asb

import com.selrivel.selrivel_sdk.data.device.SelrivelClient
import com.selrivel.selrivel_sdk.data.device.api.asb.AsbHeadingCalibrationApi
import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbHeadingCalibrationCommandResponseDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbHeadingCalibrationCommandWrapperDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbHeadingCalibrationStateWrapperDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.EcuDto
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Each call runs on ioDispatcher and returns the api's reply unchanged; api exceptions reach the
 * caller.
 */
class AsbHeadingCalibrationDeviceDataSource(
    deviceUrl: String,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    /**
     * The service is built once, when the object is created, so each instance talks to the single
     * device URL it was given.
     */
    private val api = SelrivelClient.buildService(deviceUrl, AsbHeadingCalibrationApi::class.java)

    /**
     * With the default Dispatchers.IO, the request runs off the caller's thread.
     */
    suspend fun getHeadingCalibrationState(): AsbHeadingCalibrationStateWrapperDto =
        withContext(ioDispatcher) {
            api.getHeadingCalibrationState()
        }

    suspend fun putHeadingCalibrationStep(
        step: EcuDto<AsbHeadingCalibrationCommandWrapperDto>,
    ): EcuDto<AsbHeadingCalibrationCommandResponseDto> = withContext(ioDispatcher) {
        api.putHeadingCalibrationStep(step)
    }
}
