/*
 * Reads and writes the log server setting of a device through a service built once from deviceUrl.
 * That service is the only state, and both calls share it.
 */
package com.selrivel.selrivel_sdk.data.device.source.asb

import com.selrivel.selrivel_sdk.data.device.SelrivelClient
import com.selrivel.selrivel_sdk.data.device.api.asb.AsbLogServerApi
import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbLogServerDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.EcuDto
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Each call runs on ioDispatcher and returns the api's reply unchanged; api exceptions reach the
 * caller.
 */
class AsbLogServerDeviceDataSource(
    deviceUrl: String,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    private val api = SelrivelClient.buildService(deviceUrl, AsbLogServerApi::class.java)

    suspend fun getLogServer(): AsbLogServerDto = withContext(ioDispatcher) {
        api.getLogServer()
    }

    /**
     * Sends and gets back the setting inside EcuDto, whereas getLogServer yields the bare
     * AsbLogServerDto, so a caller that reads and then writes must wrap the value.
     */
    suspend fun putLogServer(
        logServer: EcuDto<AsbLogServerDto>,
    ): EcuDto<AsbLogServerDto> = withContext(ioDispatcher) {
        api.putLogServer(logServer)
    }
}
