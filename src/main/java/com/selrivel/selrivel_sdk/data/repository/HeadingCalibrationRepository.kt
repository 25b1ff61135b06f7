/*
 * Declares suspend operations that read the HeadingCalibration state and send a
 * HeadingCalibrationCommand; the command answers with a generic Response, not a
 * HeadingCalibration.
 */
package com.selrivel.selrivel_sdk.data.repository

import com.selrivel.selrivel_sdk.model.HeadingCalibration
import com.selrivel.selrivel_sdk.model.HeadingCalibrationCommand
import com.selrivel.selrivel_sdk.model.Response

interface HeadingCalibrationRepository : DeviceRepository {
    suspend fun getHeadingCalibrationState(): Result<HeadingCalibration>

    suspend fun setHeadingCalibration(command: HeadingCalibrationCommand): Result<Response>
}
