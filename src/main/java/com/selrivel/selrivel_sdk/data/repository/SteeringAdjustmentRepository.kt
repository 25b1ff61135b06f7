/*
 * Declares suspend get and set pairs for steering tuning: the Algorithm, the PID, Fuzzy and
 * FuzzyAndSpeed parameter sets, and integer ahead-time and steering-response values, each returned
 * in a Result.
 */
package com.selrivel.selrivel_sdk.data.repository

import com.selrivel.selrivel_sdk.model.Algorithm
import com.selrivel.selrivel_sdk.model.Fuzzy
import com.selrivel.selrivel_sdk.model.FuzzyAndSpeed
import com.selrivel.selrivel_sdk.model.PID

interface SteeringAdjustmentRepository : DeviceRepository {

    suspend fun getSteeringAlgorithm(): Result<Algorithm>

    suspend fun setSteeringAlgorithm(algorithm: Algorithm): Result<Algorithm>

    suspend fun getPid(): Result<PID>

    suspend fun setPid(pid: PID): Result<PID>

    suspend fun getFuzzy(): Result<Fuzzy>

    suspend fun setFuzzy(fuzzy: Fuzzy): Result<Fuzzy>

    suspend fun getFuzzyAndSpeed(): Result<FuzzyAndSpeed>

    suspend fun setFuzzyAndSpeed(fuzzyAndSpeed: FuzzyAndSpeed): Result<FuzzyAndSpeed>

    /**
     * Ahead time and steering response are plain Ints; this interface enforces no unit or range.
     */
    suspend fun getAheadTime(): Result<Int>

    suspend fun setAheadTime(aheadTime: Int): Result<Int>

    suspend fun getSteeringResponse(): Result<Int>

    suspend fun setSteeringResponse(steeringResponse: Int): Result<Int>
}
