/*
 * Builds the heading calibration repository, available only for MOVING_ROVER, and every other type
 * throws NonExistentRepositoryException. No API client is built here, because the data source
 * receives the raw IP as deviceUrl along with the dispatcher.
 */
package com.selrivel.selrivel_sdk.data.repository.factory

import com.selrivel.exception.NonExistentRepositoryException
import com.selrivel.selrivel_sdk.data.device.source.asb.AsbHeadingCalibrationDeviceDataSource
import com.selrivel.selrivel_sdk.data.repository.HeadingCalibrationRepository
import com.selrivel.selrivel_sdk.data.repository.impl.AsbHeadingCalibrationRepository
import com.selrivel.model.DeviceType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

fun RepositoryFactory.createHeadingCalibrationRepository(
    deviceIp: String,
    deviceType: DeviceType,
    ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
): HeadingCalibrationRepository {
    return when (deviceType) {
        // MOVING_BASE and POWERSTEER are Asb devices in other creators, but here they fall to the
        // throwing else branch.
        DeviceType.MOVING_ROVER,
            -> AsbHeadingCalibrationRepository(
            AsbHeadingCalibrationDeviceDataSource(
                deviceUrl = deviceIp,
                ioDispatcher = ioDispatcher
            )
        )

        else -> throw NonExistentRepositoryException("${deviceType.typeName} devices doesn't support heading calibration config")
    }
}
