/*
 * Reads and writes the L2 log server setting through a service built once from deviceUrl. Both
 * calls share that service and run on ioDispatcher.
 */
package com.selrivel.selrivel_sdk.data.device.source.l2

import com.selrivel.selrivel_sdk.data.device.SelrivelClient
import com.selrivel.selrivel_sdk.data.device.api.l2.L2LogServerApi
import com.selrivel.selrivel_sdk.data.device.dto.l2.L2LogServerDto
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Each call runs on ioDispatcher and returns the api's reply unchanged; api exceptions reach the
 * caller.
 */
class L2LogServerDeviceDataSource(
    deviceUrl: String,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    private val api = SelrivelClient.buildService(deviceUrl, L2LogServerApi::class.java)

    suspend fun getLogServer(): L2LogServerDto = withContext(ioDispatcher) {
        api.getLogServer()
    }

    /**
     * Takes and returns the bare DTO, so the result of getLogServer can be edited and sent back
     * directly.
     */
    suspend fun putLogServer(
        logServer: L2LogServerDto,
    ): L2LogServerDto = withContext(ioDispatcher) {
        api.putLogServer(logServer)
    }
}
