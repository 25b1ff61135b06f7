/*
 * Declares suspend operations for wheel calibration and deadband, each with its result wrapped in
 * Result.
 */
package com.selrivel.selrivel_sdk.data.repository

import com.selrivel.selrivel_sdk.model.WheelCalibration

interface WheelCalibrationRepository : DeviceRepository {
    /**
     * Takes a measured wheel angle and returns a whole WheelCalibration, while the side fixes
     * below take nothing and return a Double.
     */
    suspend fun finishCalibration(wheelAngle: Double): Result<WheelCalibration>

    suspend fun getCalibration(): Result<WheelCalibration>

    suspend fun setCalibration(calibration: WheelCalibration): Result<WheelCalibration>

    suspend fun fixLeftSide(): Result<Double>

    suspend fun fixRightSide(): Result<Double>

    suspend fun getWheelDeadband(): Result<Double>

    suspend fun setWheelDeadband(deadband: Double): Result<Double>
}
