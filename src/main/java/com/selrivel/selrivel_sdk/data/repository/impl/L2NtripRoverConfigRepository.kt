package com.selrivel.selrivel_sdk.data.repository.impl

import com.selrivel.selrivel_sdk.data.device.dto.l2.asExternalModel
import com.selrivel.selrivel_sdk.data.device.dto.l2.asL2NtripRoverDto
import com.selrivel.selrivel_sdk.data.device.source.l2.L2NtripDeviceDataSource
import com.selrivel.selrivel_sdk.data.repository.NtripRepository
import com.selrivel.model.NtripConfig
import java.util.concurrent.CancellationException

/**
 * L2 implementation of [NtripRepository] for the rover NTRIP client configuration.
 *
 * Uses [L2NtripDeviceDataSource] for the device calls and the rover NTRIP DTO mapper
 * functions to translate between device DTOs and the SDK's [NtripConfig] model.
 *
 * Any exception other than cancellation is caught and returned as
 * [Result.failure] so callers receive a safe [Result] without needing try/catch.
 *
 * @param deviceSource The data source for the L2 rover NTRIP endpoint.
 */
class L2NtripRoverConfigRepository(
    private val deviceSource: L2NtripDeviceDataSource,
) : NtripRepository {

    /**
     * Fetches the current rover NTRIP client configuration from the L2 device.
     *
     * @return [Result.success] containing the [NtripConfig] on success, or
     *   [Result.failure] with the underlying exception on failure.
     */
    override suspend fun getNtripConfig(): Result<NtripConfig> = try {
        val dto = deviceSource.getRoverNtrip()
        Result.success(dto.asExternalModel())
    } catch (e: CancellationException) {
        // Cancellation is rethrown rather than wrapped. Because it is an Exception, reordering or
        // dropping this clause would hide coroutine cancellation inside a failure.
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }

    /**
     * Applies [ntripConfig] as the rover NTRIP configuration of the L2 device.
     *
     * @param ntripConfig The desired [NtripConfig] to persist.
     * @return [Result.success] containing the config returned by the device on success, or
     *   [Result.failure] with the underlying exception on failure.
     */
    override suspend fun setNtripConfig(ntripConfig: NtripConfig): Result<NtripConfig> = try {
        // Conversion to the rover DTO runs inside the try, so a mapping error is returned as a
        // failure rather than thrown to the caller.
        val dto = ntripConfig.asL2NtripRoverDto()
        // The returned config is the device's response to the set, not the requested config.
        Result.success(deviceSource.setRoverNtrip(dto).asExternalModel())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }
}
