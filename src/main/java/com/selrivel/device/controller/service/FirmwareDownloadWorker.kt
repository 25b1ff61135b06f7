/*
 * Schedules a daily background job through WorkManager. enqueueSelf builds a periodic request that
 * runs only on an unmetered network with battery and storage not low. It registers the request
 * under a single unique name, so repeated calls leave one schedule in place.
 */
package com.selrivel.device.controller.service

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.selrivel.file_provider.FirmwareFolder
import java.util.concurrent.TimeUnit

class FirmwareDownloadWorker(context: Context, workerParameters: WorkerParameters) :
    CoroutineWorker(context, workerParameters) {

    private val localPathL2 = FirmwareFolder.firmwareL2Folder
    private val localPathAsbEsp = FirmwareFolder.firmwareAsbEsp32Folder
    private val localPathAsbImu = FirmwareFolder.firmwareAsbImuFolder

    override suspend fun doWork(): Result {
        return Result.success()
    }

    companion object {
        /**
         * The unique-work name. It ties every enqueueSelf call to the same scheduled entry.
         */
        private const val FIRMWARE_DOWNLOADER = "FIRMWARE_DOWNLOADER"
        private const val FIRMWARE_REFERENCE_L2 = "FieldBeeL2Firmware"
        private const val FIRMWARE_REFERENCE_ASB = "SelriVelASBFirmware"
        private const val BIN_EXT = ".bin"

        fun enqueueSelf(context: Context) {
            val constraints = Constraints.Builder()
                .setRequiresBatteryNotLow(true)
                .setRequiresStorageNotLow(true)
                .setRequiredNetworkType(NetworkType.UNMETERED)
                .build()
            // The repeat interval is one day. Each run still waits until all three constraints
            // hold at once.
            val workRequest = PeriodicWorkRequestBuilder<FirmwareDownloadWorker>(1, TimeUnit.DAYS)
                .setConstraints(constraints)
                .build()

            // KEEP means that if work with this name is already enqueued, the new request is
            // dropped and the existing schedule and its timing stay unchanged.
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                FIRMWARE_DOWNLOADER, ExistingPeriodicWorkPolicy.KEEP, workRequest
            )
        }
    }
}
