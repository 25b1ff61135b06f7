package com.selrivel.selrivel_sdk.data.device.source.asb

import com.selrivel.selrivel_sdk.data.device.SelrivelClient
import com.selrivel.selrivel_sdk.data.device.api.asb.AsbLoggingApi
import com.selrivel.selrivel_sdk.utils.toBody
import com.selrivel.selrivel_sdk.utils.toRequest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Replies are returned as text whatever their status, so the caller sees the device's error text
 * too.
 */
class AsbLoggingDeviceDataSource(
    deviceUrl: String,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    private val api = SelrivelClient.buildService(deviceUrl, AsbLoggingApi::class.java)

    suspend fun putRawJson(json: String): String = withContext(ioDispatcher) {
        api.putRawJson(json.toRequest()).toBody()
    }
}
