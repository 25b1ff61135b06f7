/*
 * Gives suspend get and set calls for the NTRIP base and rover settings of a device, each moved
 * onto ioDispatcher. Base and rover are independent: nothing here links them or fixes an order of
 * calls.
 */
package com.selrivel.selrivel_sdk.data.device.source.asb

import com.selrivel.selrivel_sdk.data.device.SelrivelClient
import com.selrivel.selrivel_sdk.data.device.api.asb.AsbNtripApi
import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbNtripBaseDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbNtripRoverDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.EcuDto
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Each call runs on ioDispatcher and returns the api's reply unchanged; api exceptions reach the
 * caller.
 */
class AsbNtripDeviceDataSource(
    deviceIp: String,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    /**
     * Built once from deviceIp at construction and shared by all four calls, and deviceIp is not
     * kept afterwards.
     */
    private val api = SelrivelClient.buildService(deviceIp, AsbNtripApi::class.java)

    suspend fun getBaseNtrip(): AsbNtripBaseDto = withContext(ioDispatcher) {
        api.getBaseNtrip()
    }

    /**
     * Sets take and return EcuDto envelopes, while gets return the bare DTO.
     */
    suspend fun setBaseNtrip(
        ntripBase: EcuDto<AsbNtripBaseDto>,
    ): EcuDto<AsbNtripBaseDto> = withContext(ioDispatcher) {
        api.setBaseNtrip(ntripBase)
    }

    suspend fun getRoverNtrip(): AsbNtripRoverDto = withContext(ioDispatcher) {
        api.getRoverNtrip()
    }

    /**
     * Follows the same envelope rule as setBaseNtrip, applied to the rover settings, and is
     * written by its own call.
     */
    suspend fun setRoverNtrip(
        ntripRover: EcuDto<AsbNtripRoverDto>,
    ): EcuDto<AsbNtripRoverDto> = withContext(ioDispatcher) {
        api.setRoverNtrip(ntripRover)
    }
}
