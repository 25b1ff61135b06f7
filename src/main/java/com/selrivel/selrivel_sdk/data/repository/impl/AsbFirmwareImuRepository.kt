/*
 * Uploads IMU firmware and reads its version, each wrapped in a Result; only cancellation is
 * rethrown.
 */
package com.selrivel.selrivel_sdk.data.repository.impl

import com.selrivel.model.FirmwareVersion
import com.selrivel.selrivel_sdk.data.device.dto.asb.asExternalModel
import com.selrivel.selrivel_sdk.data.device.source.asb.AsbFirmwareImuDeviceDataSource
import com.selrivel.selrivel_sdk.data.repository.FirmwareImuRepository
import com.selrivel.selrivel_sdk.utils.asFirmwarePart
import java.io.File
import java.util.concurrent.CancellationException

/**
 * The IMU answers its upload once flashed, so the version read right after it is the new one.
 */
class AsbFirmwareImuRepository(
    private val deviceSource: AsbFirmwareImuDeviceDataSource,
) : FirmwareImuRepository {
    override suspend fun updateFirmware(firmware: File): Result<FirmwareVersion> {
        return try {
            deviceSource.firmwareUpdate(firmware.asFirmwarePart())
            // There is no polling here: if this read throws, the call fails even though the upload
            // itself was accepted.
            Result.success(deviceSource.firmwareStatus().asExternalModel())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun getFirmwareInfo(): Result<FirmwareVersion> {
        return try {
            Result.success(deviceSource.firmwareStatus().asExternalModel())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
