/*
 * Declares suspend operations that read and write a Device configuration, reboot, and read
 * StatusFlags, each returning its value in a Result.
 */
package com.selrivel.selrivel_sdk.data.repository

import com.selrivel.selrivel_sdk.model.Device
import com.selrivel.selrivel_sdk.status_bit.StatusFlags
import kotlin.time.Duration

interface DeviceConfigRepository : DeviceRepository {
    suspend fun getDeviceConfig(): Result<Device>

    suspend fun setDeviceConfig(device: Device): Result<Device>

    suspend fun reboot(): Result<Duration>

    suspend fun getStatusFlags(): Result<StatusFlags>
}
