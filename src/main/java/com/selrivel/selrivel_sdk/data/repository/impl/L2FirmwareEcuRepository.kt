/*
 * Reads firmware status, asks the device to go back to the factory partition, and uploads an image
 * and then polls until the update resolves. Revert and update both end with a fresh status read.
 * readStatus turns a failed request into null so polling can continue through the restart.
 */
package com.selrivel.selrivel_sdk.data.repository.impl

import com.selrivel.selrivel_sdk.data.device.dto.l2.asExternalModel
import com.selrivel.selrivel_sdk.data.device.dto.l2.asInternalModel
import com.selrivel.selrivel_sdk.data.device.source.l2.L2FirmwareEcuDeviceDataSource
import com.selrivel.selrivel_sdk.data.repository.FirmwareEcuRepository
import com.selrivel.selrivel_sdk.model.FirmwareEcu
import com.selrivel.selrivel_sdk.model.FirmwareUpdateStatus
import com.selrivel.selrivel_sdk.utils.asFirmwarePart
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay

/**
 * Firmware of the device's main controller: status, upload and return to the factory partition.
 */
class L2FirmwareEcuRepository(
    private val deviceSource: L2FirmwareEcuDeviceDataSource,
) : FirmwareEcuRepository {
    override suspend fun getFirmwareInfo(): Result<FirmwareEcu> {
        return try {
            Result.success(deviceSource.firmwareStatus().asExternalModel())
        } catch (e: CancellationException) {
            // Each method catches CancellationException before Exception, so coroutine
            // cancellation is never reported as a failure.
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun revertToFactoryFirmware(): Result<FirmwareEcu> {
        return try {
            // The revert reply is not used; the status is read again and returned.
            deviceSource.revertToFactory()
            Result.success(deviceSource.firmwareStatus().asExternalModel())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    // Uploads, then polls the status until the device reports the outcome. The device restarts after a
    // flash, so a status request that fails is retried until UPDATE_TIMEOUT.
    override suspend fun updateFirmware(firmware: File): Result<FirmwareEcu> {
        return try {
            deviceSource.firmwareUpdate(firmware.asFirmwarePart())
            // The clock starts after the upload returns, so upload time does not count toward
            // UPDATE_TIMEOUT; a failed upload skips polling entirely.
            val startTime = System.currentTimeMillis()
            var status = readStatus()
            // A null status keeps the loop going. With one-second delays, the two-minute limit
            // allows roughly 120 reads after the first.
            while (status?.asInternalModel() != FirmwareUpdateStatus.SUCCESS
                && status?.asInternalModel() != FirmwareUpdateStatus.FAILED
                && System.currentTimeMillis() - startTime < UPDATE_TIMEOUT
            ) {
                delay(STATUS_DELAY)
                status = readStatus()
            }
            // After a timeout the message shows the last status, or null when that last read
            // failed.
            if (status?.asInternalModel() == FirmwareUpdateStatus.SUCCESS) {
                Result.success(status.asExternalModel())
            } else {
                Result.failure(IllegalStateException("Firmware update failed: ${status?.asInternalModel()}"))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Cancellation still propagates, so an abandoned update stops polling.
     */
    private suspend fun readStatus() = try {
        deviceSource.firmwareStatus()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        null
    }

    companion object {
        private const val STATUS_DELAY = 1_000L
        private const val UPDATE_TIMEOUT = 120_000L
    }
}
