/*
 * Declares suspend operations that read PowersteerStatus, restore default settings, and read or
 * set an integer steering value, each returning a Result.
 */
package com.selrivel.selrivel_sdk.data.repository

import com.selrivel.selrivel_sdk.model.PowersteerStatus

interface PowerSteerRepository : DeviceRepository {

    suspend fun getStatus(): Result<PowersteerStatus>

    suspend fun restoreDefaultSettings(): Result<Int>

    suspend fun setSteeringOvercurrent(steeringOverride: Int): Result<Int>

    suspend fun getSteeringOverride(): Result<Int>
}
