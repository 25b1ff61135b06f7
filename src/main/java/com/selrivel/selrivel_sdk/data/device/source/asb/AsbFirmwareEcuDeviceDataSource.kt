/*
 * Runs the ECU firmware calls of AsbFirmwareEcuApi, reading status, uploading a multipart firmware
 * file and reverting to factory, on the injected dispatcher, which is Dispatchers.IO by default.
 */
package com.selrivel.selrivel_sdk.data.device.source.asb

import com.selrivel.selrivel_sdk.data.device.api.asb.AsbFirmwareEcuApi
import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbFirmwareEcuDto
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody

class AsbFirmwareEcuDeviceDataSource(
    private val firmwareApi: AsbFirmwareEcuApi,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    suspend fun firmwareStatus(): AsbFirmwareEcuDto = withContext(ioDispatcher) {
        firmwareApi.firmwareEcuStatus()
    }

    /**
     * Any value the API returns is discarded, so only completion or a thrown exception reaches the
     * caller.
     */
    suspend fun firmwareUpdate(file: MultipartBody.Part) {
        withContext(ioDispatcher) {
            firmwareApi.firmwareEcuUpdate(file)
        }
    }

    suspend fun revertToFactory() {
        withContext(ioDispatcher) {
            firmwareApi.revertEcuToFactory()
        }
    }
}
