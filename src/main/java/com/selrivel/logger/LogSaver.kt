/*
 * Copies log folders into external storage off the caller's thread and reports either the
 * destination folder or the error as a Result. Each call runs its copy as an async job on a shared
 * IO scope and suspends until that job finishes. One method copies a single device's logs, the
 * other the whole log folder.
 */
package com.selrivel.logger

import com.selrivel.file_provider.LogFolder
import com.selrivel.file_provider.utils.FileMoveUtility
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

object LogSaver {

    /**
     * SupervisorJob keeps one failed copy from cancelling the shared scope, so later saves can
     * still run on it.
     */
    private val scope =  CoroutineScope(Dispatchers.IO + SupervisorJob())

    suspend fun saveLogsToExternalStorage(deviceName: String): Result<File> {
        return scope.async {
            try {
                val outputFolder =
                    LogFolder.getDeviceLogExternalFolder(deviceName)

                val inputFolder = LogFolder.getAllLogsFolder(deviceName)
                FileMoveUtility.copyDirectoryCompatibilityMode(
                    source = inputFolder,
                    target = outputFolder
                )
                Result.success(outputFolder)
            } catch (e: CancellationException) {
                // Cancellation is rethrown instead of becoming a failure Result, so cancelling the
                // caller still stops the coroutine.
                throw e
            } catch (e: Exception) {
                Result.failure(e)
            }
        }.await()

    }

    suspend fun saveAllLogsToExternalStorage(): Result<File> {
        return scope.async {
            try {
                val outputFolder =
                    LogFolder.getExternalFolder()

                val inputFolder = LogFolder.getFolder()
                FileMoveUtility.copyDirectoryCompatibilityMode(
                    source = inputFolder,
                    target = outputFolder
                )
                Result.success(outputFolder)

            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Result.failure(e)
            }
        }.await()

    }
}
