/*
 * Declares suspend set and get operations for the RtcmSource, each returning an RtcmSource in a
 * Result.
 */
package com.selrivel.selrivel_sdk.data.repository

import com.selrivel.selrivel_sdk.model.RtcmSource

interface RtcmSourceRepository : DeviceRepository {

    suspend fun setRtcmSource(rtcmSource: RtcmSource): Result<RtcmSource>

    suspend fun getRtcmSource(): Result<RtcmSource>
}
