/*
 * Wraps the IMU config and quality calls of one device in suspend functions that move each network
 * call onto ioDispatcher. The api is built once, at construction, from deviceUrl and reused by
 * every call. No other state is kept, so the calls may come in any order.
 */
package com.selrivel.selrivel_sdk.data.device.source.asb

import com.selrivel.selrivel_sdk.data.device.SelrivelClient
import com.selrivel.selrivel_sdk.data.device.api.asb.AsbImuSelrivelApi
import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbImuSelrivelConfigDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbImuSelrivelQualityDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.EcuDto
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Each call runs on ioDispatcher and returns the api's reply unchanged; api exceptions reach the
 * caller.
 */
class AsbImuSelrivelDeviceDataSource(
    deviceUrl: String,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    private val api = SelrivelClient.buildService(deviceUrl, AsbImuSelrivelApi::class.java)

    suspend fun getImuConfig(): AsbImuSelrivelConfigDto = withContext(ioDispatcher) {
        api.getImuConfig()
    }

    /**
     * Takes the config inside an EcuDto envelope and returns an EcuDto, while getImuConfig returns
     * the bare config, so a read value must be wrapped before it is sent back.
     */
    suspend fun putImuConfig(
        config: EcuDto<AsbImuSelrivelConfigDto>,
    ): EcuDto<AsbImuSelrivelConfigDto> = withContext(ioDispatcher) {
        api.putImuConfig(config)
    }

    suspend fun getImuQuality(): AsbImuSelrivelQualityDto = withContext(ioDispatcher) {
        api.getImuQuality()
    }
}
