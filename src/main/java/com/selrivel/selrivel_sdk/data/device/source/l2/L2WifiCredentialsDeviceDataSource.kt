/*
 * Fetches and writes the Wi-Fi credentials of one device through a service bound to its address.
 * Both calls run on ioDispatcher, which callers or tests can replace.
 */
package com.selrivel.selrivel_sdk.data.device.source.l2

import com.selrivel.selrivel_sdk.data.device.SelrivelClient
import com.selrivel.selrivel_sdk.data.device.api.l2.L2WifiCredentialsApi
import com.selrivel.selrivel_sdk.data.device.dto.l2.L2WifiCredentialsDto
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class L2WifiCredentialsDeviceDataSource(
    deviceIp: String,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    /**
     * Created with the data source from deviceIp, so working with another device needs a new
     * instance.
     */
    private val wifiApi = SelrivelClient.buildService(
        deviceIp,
        L2WifiCredentialsApi::class.java
    )

    suspend fun getWifiCredentials(): L2WifiCredentialsDto {
        return withContext(ioDispatcher) {
            wifiApi.getWifiCredentials()
        }
    }

    /**
     * The result is what the service returns for the write, and any exception from the call
     * reaches the caller through withContext.
     */
    suspend fun putWifiCredentials(wifiCredentials: L2WifiCredentialsDto): L2WifiCredentialsDto {
        return withContext(ioDispatcher) {
            wifiApi.putWifiCredentials(wifiCredentials)
        }
    }
}
