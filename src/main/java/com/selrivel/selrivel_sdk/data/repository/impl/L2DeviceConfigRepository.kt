/*
 * Exposes the device's L2 configuration, status and reboot calls through the
 * DeviceConfigRepository interface, turning each outcome into a Result. Replies carrying a config
 * or status flags are mapped to shared models with asExternalModel. The config write first
 * converts the Device with asL2DeviceDto. Reboot alone turns its reply into a Duration.
 */
package com.selrivel.selrivel_sdk.data.repository.impl

import com.selrivel.selrivel_sdk.data.device.dto.l2.asExternalModel
import com.selrivel.selrivel_sdk.data.device.source.l2.L2DeviceConfigDeviceDataSource
import com.selrivel.selrivel_sdk.data.repository.DeviceConfigRepository
import com.selrivel.selrivel_sdk.model.Device
import com.selrivel.selrivel_sdk.model.asL2DeviceDto
import com.selrivel.selrivel_sdk.status_bit.StatusFlags

import java.util.concurrent.CancellationException

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class L2DeviceConfigRepository(
    private val deviceSource: L2DeviceConfigDeviceDataSource
): DeviceConfigRepository {

    // Cancellation is passed on; any other exception becomes a failed Result.
    override suspend fun getDeviceConfig(): Result<Device> {
        return try {
            Result.success(deviceSource.getDeviceConfig().asExternalModel())
        } catch (e: CancellationException) {
            // Same ordering rule as every method here: rethrow cancellation before the general
            // catch.
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun setDeviceConfig(device: Device): Result<Device> {
        return try {
            // The Device returned is built from the device's reply, not from the argument passed
            // in.
            Result.success(deviceSource.putDeviceConfig(device.asL2DeviceDto()).asExternalModel())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun getStatusFlags(): Result<StatusFlags> {
        return try {
            Result.success(deviceSource.getStatusFlags().asExternalModel())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun reboot(): Result<Duration> {
        return try {
            // The reply's delay is parsed as whole milliseconds, so "1500" gives 1.5 seconds. Text
            // that is not an Int, such as "1.5" or a number beyond Int range, yields Duration.ZERO
            // instead of a failure.
            Result.success(deviceSource.reboot().delay.toIntOrNull()?.toDuration(DurationUnit.MILLISECONDS) ?: Duration.ZERO)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
