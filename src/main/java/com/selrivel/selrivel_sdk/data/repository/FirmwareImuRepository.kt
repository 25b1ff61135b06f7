/*
 * Declares suspend operations that update firmware from a File and read its FirmwareVersion, both
 * wrapped in a Result.
 */
package com.selrivel.selrivel_sdk.data.repository

import com.selrivel.model.FirmwareVersion
import java.io.File

interface FirmwareImuRepository : DeviceRepository {
    suspend fun updateFirmware(firmware: File): Result<FirmwareVersion>

    suspend fun getFirmwareInfo(): Result<FirmwareVersion>
}
