/*
 * Fetches a scanner device's configuration over HTTP and turns the response text into a
 * ScanDeviceDto. Each call switches to the injected dispatcher, IO by default, awaits the Retrofit
 * call, reads the body as a string and passes it to parseJson.
 */
package com.selrivel.selrivel_sdk.data.scanner.http.source

import com.selrivel.selrivel_sdk.data.scanner.dto.ScanDeviceDto
import com.selrivel.selrivel_sdk.data.scanner.dto.parseJson
import com.selrivel.selrivel_sdk.data.scanner.http.SelrivelScannerClient
import com.selrivel.selrivel_sdk.data.scanner.http.api.ScanDeviceApi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ScanDeviceDataSource(
    deviceIp: String,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    /**
     * One service, bound to the given device address, is built per instance.
     */
    private val deviceApi: ScanDeviceApi = SelrivelScannerClient.buildService(deviceIp)

    // A missing body is parsed as the text "null".
    suspend fun getDeviceL2(): ScanDeviceDto = withContext(ioDispatcher) {
        val json = deviceApi.getDeviceL2().body()?.string().toString()
        json.parseJson()
    }

    suspend fun getDevice(): ScanDeviceDto = withContext(ioDispatcher) {
        // Retrofit also gives a null body for non-2xx replies, so those reach parseJson as "null"
        // too.
        val json = deviceApi.getDevice().body()?.string().toString()
        json.parseJson()
    }
}
