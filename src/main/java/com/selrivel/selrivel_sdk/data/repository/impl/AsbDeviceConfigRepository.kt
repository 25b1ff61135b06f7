/*
 * Adapts an ASB device data source to the device config repository and reports each outcome as a
 * Result instead of throwing. Each method makes one source call, converts the returned DTO to a
 * model, and turns any exception into a failure. Cancellation is the exception to this: it is
 * rethrown so coroutine cancellation still propagates. Write and reboot replies carry their
 * payload in a nesting field that is cast to the expected DTO type.
 */
package com.selrivel.selrivel_sdk.data.repository.impl

import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbDeviceDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbRebootDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.asExternalModel
import com.selrivel.selrivel_sdk.data.device.source.asb.AsbDeviceConfigDeviceDataSource
import com.selrivel.selrivel_sdk.data.repository.DeviceConfigRepository
import com.selrivel.selrivel_sdk.model.Device
import com.selrivel.selrivel_sdk.model.asAsbDeviceDto
import com.selrivel.selrivel_sdk.status_bit.StatusFlags
import java.util.concurrent.CancellationException
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class AsbDeviceConfigRepository(
    private val deviceSource: AsbDeviceConfigDeviceDataSource
) : DeviceConfigRepository {

    override suspend fun getDeviceConfig(): Result<Device> =
        try {
            Result.success(deviceSource.getDeviceConfig().asExternalModel())
        } catch (ce: CancellationException) {
            throw ce
        } catch (e: Exception) {
            Result.failure(e)
        }

    override suspend fun setDeviceConfig(device: Device): Result<Device> =
        try {
            val inputDto = device.asAsbDeviceDto()
            val result = deviceSource.putDeviceConfig(inputDto)
            // A nesting of any other type throws ClassCastException, which becomes a failure
            // below.
            Result.success((result.nesting as AsbDeviceDto).asExternalModel())
        } catch (ce: CancellationException) {
            throw ce
        } catch (e: Exception) {
            Result.failure(e)
        }

    override suspend fun getStatusFlags(): Result<StatusFlags> =
        try {
            Result.success(deviceSource.getStatusFlags().asExternalModel())
        } catch (ce: CancellationException) {
            throw ce
        } catch (e: Exception) {
            Result.failure(e)
        }

    // A delay that is not a number yields a zero duration.
    override suspend fun reboot(): Result<Duration> =
        try {
            val result = deviceSource.reboot()
            // A delay of "1500" becomes 1.5 seconds, and text beyond the Int range also falls back
            // to zero.
            Result.success(
                (result.nesting as AsbRebootDto).delay
                    .toIntOrNull()?.toDuration(DurationUnit.MILLISECONDS) ?: Duration.ZERO
            )
        } catch (ce: CancellationException) {
            throw ce
        } catch (e: Exception) {
            Result.failure(e)
        }

}
