/*
 * Reads, writes and restores the power-steering overcurrent setting on an ASB device, and reads
 * its powersteer status. Each operation follows the same sequence: send a request to the device
 * data source, wait INTERNAL_API_DELAY, then poll a check request through fetchConfigState until
 * it stops reporting IN_PROGRESS or its time window runs out. Only a final SUCCESS lets the
 * operation return a value; any other final state becomes an IllegalStateException failure. Every
 * device call is wrapped in a Result, while coroutine cancellation is rethrown.
 */
package com.selrivel.selrivel_sdk.data.repository.impl

import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbOvercurrentDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.KySduDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.asExternalModel
import com.selrivel.selrivel_sdk.data.device.dto.asb.asInternalModel
import com.selrivel.selrivel_sdk.data.device.source.asb.AsbDeviceConfigDeviceDataSource
import com.selrivel.selrivel_sdk.data.device.source.asb.AsbPowerSteerDeviceDataSource
import com.selrivel.selrivel_sdk.data.repository.PowerSteerRepository
import com.selrivel.selrivel_sdk.model.PowersteerStatus
import com.selrivel.selrivel_sdk.model.SteeringOverrideState

import java.util.concurrent.CancellationException
import java.util.logging.Logger

import kotlinx.coroutines.delay
import kotlinx.coroutines.yield

internal class AsbPowerSteerRepository(
    private val powersteerDeviceDataSource: AsbPowerSteerDeviceDataSource,
    private val configDeviceDataSource: AsbDeviceConfigDeviceDataSource
) : PowerSteerRepository {

    /**
     * Starts a device-side fetch and polls it for up to REQUEST_READ_TIME. Only after SUCCESS does
     * it read the value itself, so the Int returned comes from getSteeringOverrideInternal and not
     * from the fetch call, whose result is only logged.
     */
    override suspend fun getSteeringOverride(): Result<Int> {
        val readSteeringOverride = fetchSteeringOverride().onFailure {
            LOGGER.info("fetchSteeringOverride() throws $it")
            return Result.failure(it)
        }.getOrNull()
        delay(INTERNAL_API_DELAY)
        LOGGER.info("fetchSteeringOverride() returns $readSteeringOverride")
        // A null state (a failed check request) or a final IN_PROGRESS after the timeout both lead
        // to the IllegalStateException below.
        val config = fetchConfigState(REQUEST_READ_TIME, ::checkFetchingSteeringOverride)
        if (config == SteeringOverrideState.SUCCESS) {
            return getSteeringOverrideInternal()
        }
        return Result.failure(IllegalStateException())
    }

    /**
     * Writes the new value first, then asks the device to apply it, and polls the apply check for
     * up to REQUEST_APPLY_TIME. On SUCCESS it returns the value echoed back by the write, without
     * reading it again.
     */
    override suspend fun setSteeringOvercurrent(steeringOverride: Int): Result<Int> {
        val newSteeringOverride = setSteeringOvercurrentInternal(steeringOverride).getOrElse { throwable ->
            LOGGER.info("setSteeringOverrideInternal() throws $throwable")
            return Result.failure(throwable)
        }
        // A failure at either the write or the apply step returns at once, so no polling happens.
        val status = applySteeringOverride().onFailure {
            LOGGER.info("applySteeringOverride() throws $it")
            return Result.failure(it)
        }.getOrNull()
        LOGGER.info("applySteeringOverride() returns $status")
        delay(INTERNAL_API_DELAY)
        val config = fetchConfigState(REQUEST_APPLY_TIME, ::checkApplyingSteeringOverride)
        if (config == SteeringOverrideState.SUCCESS) {
            return Result.success(newSteeringOverride)
        }
        return Result.failure(IllegalStateException())
    }

    override suspend fun restoreDefaultSettings(): Result<Int> {
        // The reboot response supplies a wait time, and 2 000 ms is added to it. For example, a
        // reported 10 000 gives a 12 000 ms delay before the apply request is sent.
        val timeout = configDeviceDataSource.reboot().nesting.asExternalModel().plus(INTERNAL_API_DELAY)
        delay(timeout)
        val status = applySteeringOverride().onFailure {
            LOGGER.info("applySteeringOverride() throws $it")
            return Result.failure(it)
        }.getOrNull()
        LOGGER.info("applySteeringOverride() returns $status")
        delay(INTERNAL_API_DELAY)
        val config = fetchConfigState(REQUEST_APPLY_TIME, ::checkApplyingSteeringOverride)
        if (config == SteeringOverrideState.SUCCESS) {
            return getSteeringOverrideInternal()
        }
        return Result.failure(IllegalStateException())
    }

    /**
     * Maps a failed Result to null, which fetchConfigState treats as a final state because it is
     * not IN_PROGRESS.
     */
    private fun Result<SteeringOverrideState>.toState() = getOrNull()

    // Repeats the request while it reports IN_PROGRESS and the timeout has not elapsed.
    private suspend fun fetchConfigState(
        timeout: Long,
        apiRequest: suspend () -> Result<SteeringOverrideState>
    ): SteeringOverrideState? {
        // Elapsed time is checked only before each wait. With a 22 000 ms window, 5 000 ms spacing
        // and instant requests, calls happen at about 0, 5, 10, 15, 20 and 25 s. The last call
        // still runs because 20 s is under 22 s when the check is made.
        val startTime = System.currentTimeMillis()
        var result = apiRequest()
        var config = result.toState()
        LOGGER.info("fetchConfigState returns $config result")
        // yield gives other coroutines a turn and checks for cancellation between polls.
        yield()
        while ((System.currentTimeMillis() - startTime) < timeout
            && config == SteeringOverrideState.IN_PROGRESS
        ) {
            delay(REQUEST_DELAY)
            result = apiRequest()
            config = result.toState()
            LOGGER.info("fetchConfigState returns $config result")
            yield()
        }
        LOGGER.info("fetchConfigState() requests are over, final result = $config")
        return config
    }

    /**
     * Reads the status directly, with no apply step or polling, and converts the DTO to the public
     * model.
     */
    override suspend fun getStatus(): Result<PowersteerStatus> = try {
        val status = powersteerDeviceDataSource.getPowersteerStatus()
        Result.success(status.asExternalModel())
    } catch (ex: CancellationException) {
        throw ex
    } catch (ex: Exception) {
        Result.failure(ex)
    }

    private suspend fun getSteeringOverrideInternal() = try {
        val state = powersteerDeviceDataSource.getSteeringOverride()
        Result.success(state.asExternalModel())
    } catch (ex: CancellationException) {
        throw ex
    } catch (ex: Exception) {
        Result.failure(ex)
    }

    private suspend fun setSteeringOvercurrentInternal(override: Int) = try {
        // The override value is wrapped in two DTO layers, and the response's nested payload is
        // converted back to an Int.
        val dtoInput = KySduDto(AsbOvercurrentDto(override))
        val dto = powersteerDeviceDataSource.putSteeringOvercurrent(dtoInput)
        Result.success(dto.nesting.asExternalModel())
    } catch (ex: CancellationException) {
        throw ex
    } catch (ex: Exception) {
        Result.failure(ex)
    }

    /**
     * Starts applying the stored value. The response is mapped to a SteeringOverrideState, which
     * the callers only log.
     */
    private suspend fun applySteeringOverride() = try {
        val config = powersteerDeviceDataSource.applySteeringOverride()
        Result.success(config.nesting.asInternalModel())
    } catch (ex: CancellationException) {
        throw ex
    } catch (ex: Exception) {
        Result.failure(ex)
    }

    /**
     * One poll of the apply progress, passed to fetchConfigState as the request it repeats.
     */
    private suspend fun checkApplyingSteeringOverride() = try {
        val config = powersteerDeviceDataSource.checkApplyingSteeringOverride()
        Result.success(config.asInternalModel())
    } catch (ex: CancellationException) {
        throw ex
    } catch (ex: Exception) {
        Result.failure(ex)
    }

    private suspend fun fetchSteeringOverride() = try {
        val config = powersteerDeviceDataSource.fetchSteeringOverride()
        Result.success(config.nesting.asInternalModel())
    } catch (ex: CancellationException) {
        throw ex
    } catch (ex: Exception) {
        Result.failure(ex)
    }

    /**
     * One poll of the fetch progress, used by getSteeringOverride.
     */
    private suspend fun checkFetchingSteeringOverride() = try {
        val config = powersteerDeviceDataSource.checkFetchingSteeringOverride()
        Result.success(config.asInternalModel())
    } catch (ex: CancellationException) {
        throw ex
    } catch (ex: Exception) {
        Result.failure(ex)
    }

    companion object {
        private val LOGGER = Logger.getLogger("AsbPowerSteerRepository")
        private const val TAG = "AsbPowerSteerRepository"
        /**
         * All times are in milliseconds. The read window is 22 s, the apply window is 62 s, and
         * polls are 5 s apart.
         */
        private const val INTERNAL_API_DELAY = 2_000L
        private const val REQUEST_READ_TIME = 22_000L
        private const val REQUEST_APPLY_TIME = 62_000L
        private const val REQUEST_DELAY = 5_000L
    }
}
