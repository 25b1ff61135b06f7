/*
 * Reads and replaces the RTCM source setting of one device through a service bound to that
 * device's address. Each call is moved onto an injectable dispatcher, which defaults to the IO
 * pool.
 */
package com.selrivel.selrivel_sdk.data.device.source.l2

import com.selrivel.selrivel_sdk.data.device.SelrivelClient
import com.selrivel.selrivel_sdk.data.device.api.l2.L2RtcmSourceApi
import com.selrivel.selrivel_sdk.data.device.dto.l2.L2RtcmSourceDto
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class L2RtcmSourceDeviceDataSource(
    deviceIp: String,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    /**
     * The service is built once per instance from the address given at construction, so each
     * instance talks to only one device.
     */
    private val rtcmApi = SelrivelClient.buildService(
        deviceIp,
        L2RtcmSourceApi::class.java
    )

    suspend fun getRtcmSource(): L2RtcmSourceDto {
        return withContext(ioDispatcher) {
            rtcmApi.getRtcmSource()
        }
    }

    /**
     * Returns whatever the service responds with, not the DTO passed in.
     */
    suspend fun putRtcmSource(rtcmSource: L2RtcmSourceDto): L2RtcmSourceDto {
        return withContext(ioDispatcher) {
            rtcmApi.putRtcmSource(rtcmSource)
        }
    }
}
