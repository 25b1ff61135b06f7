/*
 * Reads and writes the device's Wi-Fi credentials through the L2 data source, converting the
 * WifiCredentials model to a device DTO on write and the reply back to the model on both calls.
 */
package com.selrivel.selrivel_sdk.data.repository.impl

import com.selrivel.selrivel_sdk.data.device.dto.l2.asExternalModel
import com.selrivel.selrivel_sdk.data.device.source.l2.L2WifiCredentialsDeviceDataSource
import com.selrivel.selrivel_sdk.data.repository.WifiCredentialsRepository
import com.selrivel.selrivel_sdk.model.WifiCredentials
import com.selrivel.selrivel_sdk.model.asL2DeviceDto
import java.util.concurrent.CancellationException

/**
 * The returned credentials come from the device's reply, not from the argument.
 */
class L2WifiCredentialsRepository(
    private val deviceSource: L2WifiCredentialsDeviceDataSource,
) : WifiCredentialsRepository {
    override suspend fun getWifiCredentials(): Result<WifiCredentials> {
        return try {
            Result.success(deviceSource.getWifiCredentials().asExternalModel())
        } catch (e: CancellationException) {
            // Rethrown so a cancelled coroutine stays cancelled; every other exception is returned
            // as a failure.
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun setWifiCredentials(wifiCredentials: WifiCredentials): Result<WifiCredentials> {
        return try {
            // Nothing is cached here, so after a failed write the device's state can only be
            // learned by calling getWifiCredentials.
            Result.success(deviceSource.putWifiCredentials(wifiCredentials.asL2DeviceDto()).asExternalModel())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
