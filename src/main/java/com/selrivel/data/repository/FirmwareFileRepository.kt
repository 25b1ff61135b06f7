/*
 * Declares firmware downloads for ECU and IMU images, each offered in two forms: a Flow of
 * LoadingState values carrying the File, and a suspend call returning the File wrapped in Result.
 */
package com.selrivel.data.repository

import com.selrivel.data.model.FirmwarePack
import com.selrivel.io.LoadingState
import com.selrivel.model.DeviceType

import java.io.File

import kotlinx.coroutines.flow.Flow

interface FirmwareFileRepository : FirebaseRepository {

    fun downloadFirmwareEcuWithProgress(
        pack: FirmwarePack,
        deviceType: DeviceType
    ): Flow<LoadingState<File>>

    suspend fun downloadFirmwareEcu(
        pack: FirmwarePack,
        deviceType: DeviceType
    ): Result<File>

    fun downloadFirmwareImuWithProgress(pack: FirmwarePack): Flow<LoadingState<File>>

    suspend fun downloadFirmwareImu(pack: FirmwarePack): Result<File>
}
