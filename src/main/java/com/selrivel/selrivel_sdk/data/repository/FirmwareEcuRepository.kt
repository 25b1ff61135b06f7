/*
 * Declares suspend operations that query, factory-revert and update FirmwareEcu firmware from a
 * File, each returning a FirmwareEcu in a Result.
 */
package com.selrivel.selrivel_sdk.data.repository

import com.selrivel.selrivel_sdk.model.FirmwareEcu
import java.io.File

interface FirmwareEcuRepository : DeviceRepository {
    suspend fun getFirmwareInfo(): Result<FirmwareEcu>

    suspend fun revertToFactoryFirmware(): Result<FirmwareEcu>

    suspend fun updateFirmware(firmware: File): Result<FirmwareEcu>
}
