/*
 * Exposes the device's Wi-Fi credential calls through the WifiCredentialsRepository interface,
 * returning each outcome as a Result. Reads map the source's DTO straight to WifiCredentials.
 * Writes convert the model to the device DTO first, then map the reply back.
 */
package com.selrivel.selrivel_sdk.data.repository.impl

import com.selrivel.selrivel_sdk.data.device.dto.asb.asExternalModel
import com.selrivel.selrivel_sdk.data.device.source.asb.AsbWifiCredentialsDeviceDataSource
import com.selrivel.selrivel_sdk.data.repository.WifiCredentialsRepository
import com.selrivel.selrivel_sdk.model.WifiCredentials
import com.selrivel.selrivel_sdk.model.asAsbDeviceDto

import java.util.concurrent.CancellationException

class AsbWifiCredentialsRepository(
    private val deviceSource: AsbWifiCredentialsDeviceDataSource
): WifiCredentialsRepository {

    // Cancellation is passed on; any other exception becomes a failed Result.
    override suspend fun getWifiCredentials(): Result<WifiCredentials> {
        return try {
            Result.success(deviceSource.getWifiCredentials().asExternalModel())
        } catch (e: CancellationException) {
            // This catch must stay above the Exception one: CancellationException is itself an
            // Exception, so it would otherwise be wrapped into a failure and coroutine
            // cancellation would stop propagating.
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun setWifiCredentials(wifiCredentials: WifiCredentials): Result<WifiCredentials> {
        return try {
            // The returned credentials come from the reply's nesting field rather than being
            // echoed from the argument.
            Result.success(
                deviceSource
                    .putWifiCredentials(wifiCredentials.asAsbDeviceDto())
                    .nesting.asExternalModel()
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
