/*
 * Turns the device source's log-server DTOs into Result-wrapped LogServer models. Writes wrap the
 * model in an EcuDto, send it, and convert the nested DTO from the reply. Exceptions become
 * Result.failure, except cancellation, which is rethrown.
 */
package com.selrivel.selrivel_sdk.data.repository.impl

import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbLogServerDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.asExternalModel
import com.selrivel.selrivel_sdk.data.device.dto.asb.EcuDto
import com.selrivel.selrivel_sdk.data.device.source.asb.AsbLogServerDeviceDataSource
import com.selrivel.selrivel_sdk.data.repository.LogServerRepository
import com.selrivel.selrivel_sdk.model.LogServer
import com.selrivel.selrivel_sdk.model.asAsbDeviceDto

import java.util.concurrent.CancellationException

internal class AsbLogServerRepository(
    private val deviceSource: AsbLogServerDeviceDataSource,
) : LogServerRepository {

    override suspend fun getLogServer(): Result<LogServer> =
        try {
            val dto: AsbLogServerDto = deviceSource.getLogServer()
            Result.success(dto.asExternalModel())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }


    override suspend fun setLogServer(logServer: LogServer): Result<LogServer> =
        try {
            val dto: EcuDto<AsbLogServerDto> = logServer.asAsbDeviceDto()
            val nestedDto: AsbLogServerDto =
                deviceSource.putLogServer(dto).nesting
            Result.success(nestedDto.asExternalModel())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
}
