/*
 * Covers device-level L2 calls, namely config read and write, reboot and status flags, on an
 * injected L2DeviceApi. Each call is moved onto ioDispatcher.
 */
package com.selrivel.selrivel_sdk.data.device.source.l2

import com.selrivel.selrivel_sdk.data.device.api.l2.L2DeviceApi
import com.selrivel.selrivel_sdk.data.device.dto.l2.L2DeviceDto
import com.selrivel.selrivel_sdk.data.device.dto.l2.L2RebootDto
import com.selrivel.selrivel_sdk.data.device.dto.l2.L2StatusFlagsDto
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Each call runs on ioDispatcher and returns the api's reply unchanged; api exceptions reach the
 * caller.
 */
class L2DeviceConfigDeviceDataSource(
    private val service: L2DeviceApi,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    suspend fun getDeviceConfig(): L2DeviceDto = withContext(ioDispatcher) {
        service.getDeviceConfig()
    }

    /**
     * Unlike the asb sources, this sends and receives the bare DTO with no EcuDto envelope.
     */
    suspend fun putDeviceConfig(device: L2DeviceDto): L2DeviceDto = withContext(ioDispatcher) {
        service.putDeviceConfig(device)
    }

    /**
     * Takes no arguments and returns the api's L2RebootDto. Nothing here waits for the device to
     * come back.
     */
    suspend fun reboot(): L2RebootDto = withContext(ioDispatcher) {
        service.reboot()
    }

    suspend fun getStatusFlags(): L2StatusFlagsDto = withContext(ioDispatcher) {
        service.getStatusFlags()
    }
}
