/*
 * Gives suspending access to the ECU's firmware: reading its status, uploading an image sent as a
 * multipart part, and reverting it to factory.
 */
package com.selrivel.selrivel_sdk.data.device.source.l2

import com.selrivel.selrivel_sdk.data.device.api.l2.L2FirmwareEcuApi
import com.selrivel.selrivel_sdk.data.device.dto.l2.L2FirmwareEcuDto
import okhttp3.MultipartBody
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Each call runs on ioDispatcher and returns the api's reply unchanged; api exceptions reach the
 * caller.
 */
class L2FirmwareEcuDeviceDataSource(
    private val firmwareApi: L2FirmwareEcuApi,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    suspend fun firmwareStatus(): L2FirmwareEcuDto = withContext(ioDispatcher) {
        firmwareApi.firmwareEcuStatus()
    }

    /**
     * Returns nothing: whatever firmwareEcuUpdate replies is dropped, so only an exception shows
     * that the call failed.
     */
    suspend fun firmwareUpdate(file: MultipartBody.Part) {
        withContext(ioDispatcher) {
            firmwareApi.firmwareEcuUpdate(file)
        }
    }

    /**
     * Like firmwareUpdate, this discards the api's reply.
     */
    suspend fun revertToFactory() {
        withContext(ioDispatcher) {
            firmwareApi.revertEcuToFactory()
        }
    }
}
