/*
 * Declares suspend get and set operations for NtripConfig, each returning an NtripConfig in a
 * Result.
 */
package com.selrivel.selrivel_sdk.data.repository

import com.selrivel.model.NtripConfig

interface NtripRepository : DeviceRepository {

    suspend fun getNtripConfig(): Result<NtripConfig>

    suspend fun setNtripConfig(ntripConfig: NtripConfig): Result<NtripConfig>
}
