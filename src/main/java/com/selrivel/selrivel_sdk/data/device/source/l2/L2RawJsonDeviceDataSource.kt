/*
 * Lets callers read and write L2 device JSON as plain strings instead of typed DTOs. Both calls
 * share one service built from deviceIp.
 */
package com.selrivel.selrivel_sdk.data.device.source.l2

import com.selrivel.selrivel_sdk.data.device.SelrivelClient
import com.selrivel.selrivel_sdk.data.device.api.l2.L2RawJsonApi
import com.selrivel.selrivel_sdk.utils.toBody
import com.selrivel.selrivel_sdk.utils.toRequest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Replies are returned as text whatever their status, so the caller sees the device's error text
 * too.
 */
class L2RawJsonDeviceDataSource(
    deviceIp: String,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    private val api = SelrivelClient.buildService(deviceIp, L2RawJsonApi::class.java)

    /**
     * Unlike the asb raw source, there is no page argument. params are copied into a new array,
     * which is empty when none are given.
     */
    suspend fun getRawJson(vararg params: String): String = withContext(ioDispatcher) {
        api.getRawJson(arrayOf(*params)).toBody()
    }

    /**
     * json is handed to toRequest without being parsed or checked here.
     */
    suspend fun putRawJson(json: String): String = withContext(ioDispatcher) {
        api.putRawJson(json.toRequest()).toBody()
    }
}
