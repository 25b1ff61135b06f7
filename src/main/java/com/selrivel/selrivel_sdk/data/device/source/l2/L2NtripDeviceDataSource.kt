/*
 * Gives suspend get and set calls for the L2 NTRIP base and rover settings, all through one
 * service built from deviceIp at construction.
 */
package com.selrivel.selrivel_sdk.data.device.source.l2

import com.selrivel.selrivel_sdk.data.device.SelrivelClient
import com.selrivel.selrivel_sdk.data.device.api.l2.L2NtripApi
import com.selrivel.selrivel_sdk.data.device.dto.l2.L2NtripBaseDto
import com.selrivel.selrivel_sdk.data.device.dto.l2.L2NtripRoverDto
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Each call runs on ioDispatcher and returns the api's reply unchanged; api exceptions reach the
 * caller.
 */
class L2NtripDeviceDataSource(
    deviceIp: String,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    private val api = SelrivelClient.buildService(deviceIp, L2NtripApi::class.java)

    suspend fun getBaseNtrip(): L2NtripBaseDto = withContext(ioDispatcher) {
        api.getBaseNtrip()
    }

    /**
     * The DTO goes out bare, unlike the asb NTRIP source, which wraps it in EcuDto.
     */
    suspend fun setBaseNtrip(
        ntripBase: L2NtripBaseDto,
    ): L2NtripBaseDto = withContext(ioDispatcher) {
        api.setBaseNtrip(ntripBase)
    }

    suspend fun getRoverNtrip(): L2NtripRoverDto = withContext(ioDispatcher) {
        api.getRoverNtrip()
    }

    /**
     * Rover and base are written by separate calls. Setting both takes two calls, and nothing here
     * undoes the first if the second fails.
     */
    suspend fun setRoverNtrip(
        ntripRover: L2NtripRoverDto,
    ): L2NtripRoverDto = withContext(ioDispatcher) {
        api.setRoverNtrip(ntripRover)
    }
}
