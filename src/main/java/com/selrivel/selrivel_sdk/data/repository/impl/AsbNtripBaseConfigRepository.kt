/*
 * Wraps the base-station NTRIP calls of an AsbNtripDeviceDataSource as an NtripRepository. It
 * converts between NtripConfig and the device DTOs, and turns any ordinary exception into a failed
 * Result.
 */
package com.selrivel.selrivel_sdk.data.repository.impl

import com.selrivel.selrivel_sdk.data.device.dto.asb.asAsbNtripBaseDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.asExternalModel
import com.selrivel.selrivel_sdk.data.device.source.asb.AsbNtripDeviceDataSource
import com.selrivel.selrivel_sdk.data.repository.NtripRepository
import com.selrivel.model.NtripConfig
import java.util.concurrent.CancellationException

class AsbNtripBaseConfigRepository(
    private val deviceSource: AsbNtripDeviceDataSource
) : NtripRepository {
    override suspend fun getNtripConfig(): Result<NtripConfig> =
        try {
            val ntripRaw = deviceSource.getBaseNtrip()

            Result.success(ntripRaw.asExternalModel())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }

    override suspend fun setNtripConfig(ntripConfig: NtripConfig): Result<NtripConfig> {
        return try {
            val dto = ntripConfig.asAsbNtripBaseDto()

            val ecuConfig = deviceSource.setBaseNtrip(dto)
            // The returned config is built from the return value of setBaseNtrip, not from the
            // argument passed in.
            Result.success(ecuConfig.nesting.asExternalModel())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

}
