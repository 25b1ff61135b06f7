/*
 * Lets callers read and write arbitrary device JSON as plain strings, instead of going through the
 * typed DTOs used by the other sources. Both calls share one service built from deviceIp.
 */
package com.selrivel.selrivel_sdk.data.device.source.asb

import com.selrivel.selrivel_sdk.data.device.SelrivelClient
import com.selrivel.selrivel_sdk.data.device.api.asb.AsbRawJsonApi
import com.selrivel.selrivel_sdk.utils.toBody
import com.selrivel.selrivel_sdk.utils.toRequest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Replies are returned as text whatever their status, so the caller sees the device's error text
 * too.
 */
class AsbRawJsonDeviceDataSource(
    deviceIp: String,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    private val api = SelrivelClient.buildService(deviceIp, AsbRawJsonApi::class.java)

    /**
     * The spread copies params into a new array for the api, so with no params the array is empty.
     * page is passed as given.
     */
    suspend fun getRawJson(page: String, vararg params: String): String = withContext(ioDispatcher) {
        api.getRawJson(page, arrayOf(*params)).toBody()
    }

    /**
     * json is not parsed or checked here before it is handed to toRequest.
     */
    suspend fun putRawJson(json: String): String = withContext(ioDispatcher) {
        api.putRawJson(json.toRequest()).toBody()
    }
}
