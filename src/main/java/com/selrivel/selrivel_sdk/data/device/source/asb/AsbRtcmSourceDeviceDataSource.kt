/*
 * Reads and writes the RTCM source setting of a device. Both calls share one service built from
 * deviceIp when the instance is made, and each call runs on ioDispatcher.
 */
package com.selrivel.selrivel_sdk.data.device.source.asb

import com.selrivel.selrivel_sdk.data.device.SelrivelClient
import com.selrivel.selrivel_sdk.data.device.api.asb.AsbRtcmSourceApi
import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbRtcmSourceDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.EcuDto
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Each call runs on ioDispatcher and returns the api's reply unchanged; api exceptions reach the
 * caller.
 */
class AsbRtcmSourceDeviceDataSource(
    deviceIp: String,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    private val api = SelrivelClient.buildService(deviceIp, AsbRtcmSourceApi::class.java)

    suspend fun getRtcmSource(): AsbRtcmSourceDto = withContext(ioDispatcher) {
        api.getRtcmSource()
    }

    /**
     * The value goes out and comes back wrapped in EcuDto, unlike getRtcmSource, which returns the
     * bare DTO, so unwrap the reply before comparing it with a read.
     */
    suspend fun putRtcmSource(
        rtcmSource: EcuDto<AsbRtcmSourceDto>,
    ): EcuDto<AsbRtcmSourceDto> = withContext(ioDispatcher) {
        api.putRtcmSource(rtcmSource)
    }
}
