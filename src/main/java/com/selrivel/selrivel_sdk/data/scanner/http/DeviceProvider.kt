/*
 * Fetches one device description through ScanDeviceDataSource and converts it to a SelrivelDevice
 * tagged with the constructor's IP. Each call returns a Result rather than throwing.
 */
package com.selrivel.selrivel_sdk.data.scanner.http

import com.selrivel.selrivel_sdk.data.scanner.dto.asExternalModel
import com.selrivel.selrivel_sdk.data.scanner.http.source.ScanDeviceDataSource
import com.selrivel.model.SelrivelDevice

import java.util.concurrent.CancellationException

class DeviceProvider (
    private val deviceIp: String,
    private val datasource: ScanDeviceDataSource
    ) {

    suspend fun getDeviceL2(): Result<SelrivelDevice> = try {
        val deviceDto = datasource.getDeviceL2()
        val device = deviceDto.asExternalModel(deviceIp)
        Result.success(device)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // Any other error, such as a network or parsing error, becomes Result.failure.
        Result.failure(e)
    }

    /**
     * Same flow as getDeviceL2 but via datasource.getDevice.
     */
    suspend fun getDevice(): Result<SelrivelDevice> = try {
        val deviceDto = datasource.getDevice()
        val device = deviceDto.asExternalModel(deviceIp)
        Result.success(device)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }
}
