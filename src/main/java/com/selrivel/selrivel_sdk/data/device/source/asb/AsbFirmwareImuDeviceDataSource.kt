/*
 * Runs the IMU firmware calls of AsbFirmwareImuApi, a status read and a multipart upload, on the
 * injected dispatcher, which is Dispatchers.IO by default.
 */
package com.selrivel.selrivel_sdk.data.device.source.asb

import com.selrivel.selrivel_sdk.data.device.api.asb.AsbFirmwareImuApi
import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbFirmwareImuDto
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody

class AsbFirmwareImuDeviceDataSource(
    private val firmwareApi: AsbFirmwareImuApi,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    suspend fun firmwareStatus(): AsbFirmwareImuDto = withContext(ioDispatcher) {
        firmwareApi.firmwareImuStatus()
    }

    /**
     * The upload returns Unit, so callers learn of success only by the call completing without an
     * exception.
     */
    suspend fun firmwareUpdate(file: MultipartBody.Part) {
        withContext(ioDispatcher) {
            firmwareApi.firmwareImuUpdate(file)
        }
    }
}
