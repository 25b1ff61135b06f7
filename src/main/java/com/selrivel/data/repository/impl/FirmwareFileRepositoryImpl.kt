/*
 * Resolves a firmware pack to a local file and calls the Firebase data source to download it only
 * when that file is not already on disk. ECU firmware goes into a folder chosen by device type,
 * while IMU firmware always goes into one fixed folder. Each kind is offered as a Flow of loading
 * states or as a suspending call that returns a Result. Only the Flow variants switch their work
 * onto the injected dispatcher through flowOn.
 */
package com.selrivel.data.repository.impl

import com.selrivel.data.firebase.source.FirmwareFileFirebaseDataSource
import com.selrivel.data.model.FirmwarePack
import com.selrivel.data.repository.FirmwareFileRepository
import com.selrivel.file_provider.FirmwareFolder
import com.selrivel.io.LoadingState
import com.selrivel.model.DeviceType
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class FirmwareFileRepositoryImpl(
    private val dataSource: FirmwareFileFirebaseDataSource,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : FirmwareFileRepository {

    override fun downloadFirmwareEcuWithProgress(
        pack: FirmwarePack,
        deviceType: DeviceType
    ): Flow<LoadingState<File>> = flow {
        val file = File(getLocalPath(deviceType), pack.fileName)
        // A file already present skips the download, so the flow emits a single success state and
        // completes.
        if (file.exists()) {
            emit(LoadingState.success(file))
            return@flow
        }
        // Otherwise all loading states from the data source's download into this same path are
        // forwarded to the collector.
        emitAll(dataSource.downloadFileWithProgress(pack.url, file))
    }.flowOn(ioDispatcher)

    override suspend fun downloadFirmwareEcu(
        pack: FirmwarePack,
        deviceType: DeviceType
    ): Result<File> {
        // Resolves the path the same way as the Flow variant, but returns the data source's Result
        // directly, with no progress states.
        val file = File(getLocalPath(deviceType), pack.fileName)
        return if (file.exists()) {
            Result.success(file)
        } else {
            dataSource.downloadFile(pack.url, file)
        }
    }

    override fun downloadFirmwareImuWithProgress(pack: FirmwarePack): Flow<LoadingState<File>> =
        flow {
            // IMU packs do not depend on device type.
            val file = File(FirmwareFolder.firmwareAsbImuFolder, pack.fileName)
            if (file.exists()) {
                emit(LoadingState.success(file))
                return@flow
            }
            emitAll(dataSource.downloadFileWithProgress(pack.url, file))
        }.flowOn(ioDispatcher)

    override suspend fun downloadFirmwareImu(pack: FirmwarePack): Result<File> {
        val file = File(FirmwareFolder.firmwareAsbImuFolder, pack.fileName)
        return if (file.exists()) {
            Result.success(file)
        } else {
            dataSource.downloadFile(pack.url, file)
        }
    }

    /**
     * This when expression has no else branch, so it must cover every DeviceType and will not
     * compile until a new entry is mapped to a folder.
     */
    private fun getLocalPath(deviceType: DeviceType): File {
        return when (deviceType) {
            DeviceType.MOVING_ROVER,
            DeviceType.MOVING_BASE,
            DeviceType.POWERSTEER,
            -> FirmwareFolder.firmwareAsbEsp32Folder

            DeviceType.BASE,
            DeviceType.ROVER,
            -> FirmwareFolder.firmwareL2Folder
        }
    }
}
