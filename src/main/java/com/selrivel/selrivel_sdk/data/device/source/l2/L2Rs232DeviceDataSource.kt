/*
 * Reads and writes the RS-232 baud rate setting of an L2 device through one service built from
 * deviceIp at construction.
 */
package com.selrivel.selrivel_sdk.data.device.source.l2

import com.selrivel.selrivel_sdk.data.device.SelrivelClient
import com.selrivel.selrivel_sdk.data.device.api.l2.L2Rs232Api
import com.selrivel.selrivel_sdk.data.device.dto.l2.L2Rs232Dto
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Each call runs on ioDispatcher and returns the api's reply unchanged; api exceptions reach the
 * caller.
 */
class L2Rs232DeviceDataSource(
    deviceIp: String,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    private val api = SelrivelClient.buildService(deviceIp, L2Rs232Api::class.java)

    suspend fun getRs232BaudRate(): L2Rs232Dto = withContext(ioDispatcher) {
        api.getRs232BaudRate()
    }

    /**
     * The baud rate is sent in L2Rs232Dto with no check here of which rates are allowed, and the
     * reply is the api's DTO.
     */
    suspend fun putRs232BaudRate(rs232: L2Rs232Dto): L2Rs232Dto = withContext(ioDispatcher) {
        api.putRs232BaudRate(rs232)
    }
}
