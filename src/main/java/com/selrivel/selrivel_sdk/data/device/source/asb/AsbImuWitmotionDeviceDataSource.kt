/*
 * Exposes the Witmotion IMU config of a device as a suspend get and put, both moved onto
 * ioDispatcher and served by one api built at construction.
 */
package com.selrivel.selrivel_sdk.data.device.source.asb

import com.selrivel.selrivel_sdk.data.device.SelrivelClient
import com.selrivel.selrivel_sdk.data.device.api.asb.AsbImuWitmotionApi
import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbImuWitmotionConfigDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.EcuDto
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Each call runs on ioDispatcher and returns the api's reply unchanged; api exceptions reach the
 * caller.
 */
class AsbImuWitmotionDeviceDataSource(
    deviceUrl: String,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    /**
     * deviceUrl is used only here and is not stored, so pointing at another device needs a new
     * instance.
     */
    private val api = SelrivelClient.buildService(deviceUrl, AsbImuWitmotionApi::class.java)

    suspend fun getImuConfig(): AsbImuWitmotionConfigDto = withContext(ioDispatcher) {
        api.getImuConfig()
    }

    /**
     * The config travels wrapped in EcuDto both ways, while the get returns it unwrapped.
     */
    suspend fun putImuConfig(
        config: EcuDto<AsbImuWitmotionConfigDto>,
    ): EcuDto<AsbImuWitmotionConfigDto> = withContext(ioDispatcher) {
        api.putImuConfig(config)
    }
}
