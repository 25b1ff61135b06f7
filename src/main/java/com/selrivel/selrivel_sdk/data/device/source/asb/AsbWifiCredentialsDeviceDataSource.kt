/*
 * Reads and writes the Wi-Fi credentials of a device through one service built from deviceIp at
 * construction. Both calls run on ioDispatcher.
 */
package com.selrivel.selrivel_sdk.data.device.source.asb

import com.selrivel.selrivel_sdk.data.device.SelrivelClient
import com.selrivel.selrivel_sdk.data.device.api.asb.AsbWifiCredentialsApi
import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbWifiCredentialsDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.EcuDto
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Each call runs on ioDispatcher and returns the api's reply unchanged; api exceptions reach the
 * caller.
 */
class AsbWifiCredentialsDeviceDataSource(
    deviceIp: String,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    private val api = SelrivelClient.buildService(deviceIp, AsbWifiCredentialsApi::class.java)

    suspend fun getWifiCredentials(): AsbWifiCredentialsDto = withContext(ioDispatcher) {
        api.getWifiCredentials()
    }

    /**
     * The credentials go in and come back wrapped in EcuDto, while getWifiCredentials returns the
     * bare DTO. Nothing here checks the values before they are sent.
     */
    suspend fun putWifiCredentials(
        wifiCredentials: EcuDto<AsbWifiCredentialsDto>,
    ): EcuDto<AsbWifiCredentialsDto> = withContext(ioDispatcher) {
        api.putWifiCredentials(wifiCredentials)
    }
}
