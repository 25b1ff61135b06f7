/*
 * Does the same job as the base repository but uses the rover NTRIP calls. Get reads through
 * getRoverNtrip, and set converts to the rover DTO and writes with setRoverNtrip. Every exception
 * other than cancellation becomes Result.failure.
 */
package com.selrivel.selrivel_sdk.data.repository.impl

import com.selrivel.selrivel_sdk.data.device.dto.asb.asAsbNtripRoverDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.asExternalModel
import com.selrivel.selrivel_sdk.data.device.source.asb.AsbNtripDeviceDataSource
import com.selrivel.selrivel_sdk.data.repository.NtripRepository
import com.selrivel.model.NtripConfig
import java.util.concurrent.CancellationException

class AsbNtripRoverConfigRepository(
    private val deviceSource: AsbNtripDeviceDataSource
) : NtripRepository {
    override suspend fun getNtripConfig(): Result<NtripConfig> =
        try {
            val ntripRaw = deviceSource.getRoverNtrip()

            Result.success(ntripRaw.asExternalModel())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }

    override suspend fun setNtripConfig(ntripConfig: NtripConfig): Result<NtripConfig> {
        return try {
            val dto = ntripConfig.asAsbNtripRoverDto()

            val ecuConfig = deviceSource.setRoverNtrip(dto)
            // Success carries the nesting of the write reply, converted back, so callers see that
            // reply rather than what they sent.
            Result.success(ecuConfig.nesting.asExternalModel())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

}
