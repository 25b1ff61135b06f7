/*
 * Declares suspend get and set operations for ImuWitmotionConfig, each returning an
 * ImuWitmotionConfig in a Result.
 */
package com.selrivel.selrivel_sdk.data.repository

import com.selrivel.selrivel_sdk.model.ImuWitmotionConfig

interface ImuWitmotionRepository : DeviceRepository {

    suspend fun getImuConfig(): Result<ImuWitmotionConfig>

    suspend fun setImuConfig(config: ImuWitmotionConfig): Result<ImuWitmotionConfig>
}
