/*
 * Reads and writes three L2 settings, reference position, RTK mode and survey config, as suspend
 * get and put pairs on one service built from deviceIp. The pairs are independent: nothing here
 * orders them or writes two in one call.
 */
package com.selrivel.selrivel_sdk.data.device.source.l2

import com.selrivel.selrivel_sdk.data.device.SelrivelClient
import com.selrivel.selrivel_sdk.data.device.api.l2.L2RefPositionApi
import com.selrivel.selrivel_sdk.data.device.dto.l2.L2RefPositionDto
import com.selrivel.selrivel_sdk.data.device.dto.l2.L2RtkModeDto
import com.selrivel.selrivel_sdk.data.device.dto.l2.L2SurveyConfigDto
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Each call runs on ioDispatcher and returns the api's reply unchanged; api exceptions reach the
 * caller.
 */
class L2RefPositionDeviceDataSource(
    deviceIp: String,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    private val api = SelrivelClient.buildService(deviceIp, L2RefPositionApi::class.java)

    suspend fun getRefPosition(): L2RefPositionDto = withContext(ioDispatcher) {
        api.getRefPosition()
    }

    /**
     * Takes and returns the bare DTO, and the coordinates are not checked here.
     */
    suspend fun putRefPosition(
        refPosition: L2RefPositionDto,
    ): L2RefPositionDto = withContext(ioDispatcher) {
        api.putRefPosition(refPosition)
    }

    suspend fun getRtkMode(): L2RtkModeDto = withContext(ioDispatcher) {
        api.getRtkMode()
    }

    /**
     * Separate from the reference position, so changing mode and position takes two puts with no
     * rollback between them.
     */
    suspend fun putRtkMode(rtkMode: L2RtkModeDto): L2RtkModeDto = withContext(ioDispatcher) {
        api.putRtkMode(rtkMode)
    }

    suspend fun getSurveyConfig(): L2SurveyConfigDto = withContext(ioDispatcher) {
        api.getSurveyConfig()
    }

    /**
     * Like the other puts here, it sends the DTO unwrapped and returns the api's reply.
     */
    suspend fun putSurveyConfig(
        surveyConfig: L2SurveyConfigDto,
    ): L2SurveyConfigDto = withContext(ioDispatcher) {
        api.putSurveyConfig(surveyConfig)
    }
}
