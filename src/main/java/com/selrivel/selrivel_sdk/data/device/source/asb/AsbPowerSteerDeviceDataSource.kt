package com.selrivel.selrivel_sdk.data.device.source.asb

import com.selrivel.selrivel_sdk.data.device.api.asb.AsbPowerSteerApi
import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbApplyConfigDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbOvercurrentDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbPowersteerStatusDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbReadConfigDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.KySduDto
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Each call runs on ioDispatcher and returns the api's reply unchanged; api exceptions reach the
 * caller.
 */
class AsbPowerSteerDeviceDataSource(
    private val powerSteerApi: AsbPowerSteerApi,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    suspend fun getPowersteerStatus(): AsbPowersteerStatusDto = withContext(ioDispatcher) {
        powerSteerApi.getPowersteerStatus()
    }

    suspend fun getSteeringOverride(): AsbOvercurrentDto = withContext(ioDispatcher) {
        powerSteerApi.getSteeringOverride()
    }

    suspend fun putSteeringOvercurrent(
        steeringOverride: KySduDto<AsbOvercurrentDto>,
    ): KySduDto<AsbOvercurrentDto> = withContext(ioDispatcher) {
        powerSteerApi.putSteeringOvercurrent(steeringOverride)
    }

    suspend fun checkFetchingSteeringOverride(): AsbReadConfigDto = withContext(ioDispatcher) {
        powerSteerApi.checkFetchingSteeringOverride()
    }

    suspend fun checkApplyingSteeringOverride(): AsbApplyConfigDto = withContext(ioDispatcher) {
        powerSteerApi.checkApplyingSteeringOverride()
    }

    // Asks the device to load its kySDU config; poll checkFetchingSteeringOverride until it is done.
    suspend fun fetchSteeringOverride(): KySduDto<AsbReadConfigDto> = withContext(ioDispatcher) {
        powerSteerApi.fetchSteeringOverride(KySduDto(AsbReadConfigDto()))
    }

    // Asks the device to apply its kySDU config; poll checkApplyingSteeringOverride until it is done.
    suspend fun applySteeringOverride(): KySduDto<AsbApplyConfigDto> = withContext(ioDispatcher) {
        powerSteerApi.applySteeringOverride(KySduDto(AsbApplyConfigDto()))
    }
}
