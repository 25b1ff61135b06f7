/*
 * Declares suspend operations that read and write ImuSelrivelConfig and read ImuSelrivelQuality,
 * which has no setter here and so is read-only.
 */
package com.selrivel.selrivel_sdk.data.repository

import com.selrivel.selrivel_sdk.model.ImuSelrivelConfig
import com.selrivel.selrivel_sdk.model.ImuSelrivelQuality

interface ImuSelrivelRepository : DeviceRepository {
    suspend fun getImuConfig(): Result<ImuSelrivelConfig>

    suspend fun setImuConfig(config: ImuSelrivelConfig): Result<ImuSelrivelConfig>

    suspend fun getImuQuality(): Result<ImuSelrivelQuality>
}
