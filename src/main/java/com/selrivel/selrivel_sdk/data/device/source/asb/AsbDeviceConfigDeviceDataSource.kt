/*
 * Wraps AsbDeviceApi so every call runs inside withContext on the injected dispatcher, which is
 * Dispatchers.IO by default, letting callers use these suspend functions from any coroutine.
 * Results and exceptions from the API pass through unchanged.
 */
package com.selrivel.selrivel_sdk.data.device.source.asb

import com.selrivel.selrivel_sdk.data.device.api.asb.AsbDeviceApi
import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbDeviceDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbRebootDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbStatusFlagsDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.EcuDto
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AsbDeviceConfigDeviceDataSource(
    private val deviceApi: AsbDeviceApi,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    suspend fun getDeviceConfig(): AsbDeviceDto = withContext(ioDispatcher) {
        deviceApi.getDeviceConfig()
    }

    /**
     * Unlike getDeviceConfig, the write takes and returns the configuration wrapped in EcuDto
     * rather than a bare AsbDeviceDto.
     */
    suspend fun putDeviceConfig(device: EcuDto<AsbDeviceDto>): EcuDto<AsbDeviceDto> =
        withContext(ioDispatcher) {
            deviceApi.putDeviceConfig(device)
        }

    suspend fun getStatusFlags(): AsbStatusFlagsDto = withContext(ioDispatcher) {
        deviceApi.getStatusFlags()
    }

    suspend fun reboot(): EcuDto<AsbRebootDto> = withContext(ioDispatcher) {
        deviceApi.reboot()
    }
}
