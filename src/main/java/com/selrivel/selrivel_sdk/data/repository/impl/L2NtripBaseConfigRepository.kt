package com.selrivel.selrivel_sdk.data.repository.impl

import com.selrivel.selrivel_sdk.data.device.dto.l2.asExternalModel
import com.selrivel.selrivel_sdk.data.device.dto.l2.asL2NtripBaseDto
import com.selrivel.selrivel_sdk.data.device.source.l2.L2NtripDeviceDataSource
import com.selrivel.selrivel_sdk.data.repository.NtripRepository
import com.selrivel.model.NtripConfig
import java.util.concurrent.CancellationException

/**
 * L2 implementation of [NtripRepository] for the base NTRIP caster configuration.
 *
 * Uses [L2NtripDeviceDataSource] for the device calls and the base NTRIP DTO mapper
 * functions to translate between device DTOs and the SDK's [NtripConfig] model.
 *
 * Any exception other than cancellation is caught and returned as
 * [Result.failure] so callers receive a safe [Result] without needing try/catch.
 *
 * @param deviceSource The data source for the L2 base NTRIP endpoint.
 */
class L2NtripBaseConfigRepository(
    private val deviceSource: L2NtripDeviceDataSource,
) : NtripRepository {

    /**
     * Fetches the current base NTRIP caster configuration from the L2 device.
     *
     * @return [Result.success] containing the [NtripConfig] on success, or
     *   [Result.failure] with the underlying exception on failure.
     */
    override suspend fun getNtripConfig(): Result<NtripConfig> = try {
        val dto = deviceSource.getBaseNtrip()
        Result.success(dto.asExternalModel())
    } catch (e: CancellationException) {
        // This catch must stay before the general one. CancellationException is a subtype of
        // Exception, so the catch-all would swallow it and the coroutine would never stop.
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }

    /**
     * Applies [ntripConfig] as the base NTRIP configuration of the L2 device.
     *
     * @param ntripConfig The desired [NtripConfig] to persist.
     * @return [Result.success] containing the config returned by the device on success, or
     *   [Result.failure] with the underlying exception on failure.
     */
    override suspend fun setNtripConfig(ntripConfig: NtripConfig): Result<NtripConfig> = try {
        // Mapping happens inside the try, so a config that cannot be converted to the base DTO
        // also ends as a failure instead of throwing.
        val dto = ntripConfig.asL2NtripBaseDto()
        // The result reflects what the device reports after the set, which may differ from the
        // requested config.
        Result.success(deviceSource.setBaseNtrip(dto).asExternalModel())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }
}
