/*
 * Builds a wheel calibration repository for POWERSTEER and MOVING_ROVER out of two data sources on
 * the same device IP. The power steer source's service is built without a version, while the wheel
 * calibration source's service is built for the given versionRest. Both use the given dispatcher,
 * and the repository takes them in that order. ROVER, BASE and MOVING_BASE throw.
 */
package com.selrivel.selrivel_sdk.data.repository.factory

import com.selrivel.exception.NonExistentRepositoryException
import com.selrivel.selrivel_sdk.data.device.SelrivelClient
import com.selrivel.selrivel_sdk.data.device.api.asb.AsbPowerSteerApi
import com.selrivel.selrivel_sdk.data.device.api.asb.AsbWheelCalibrationApi
import com.selrivel.selrivel_sdk.data.device.source.asb.AsbPowerSteerDeviceDataSource
import com.selrivel.selrivel_sdk.data.device.source.asb.AsbWheelCalibrationDeviceDataSource
import com.selrivel.selrivel_sdk.data.repository.WheelCalibrationRepository
import com.selrivel.selrivel_sdk.data.repository.impl.AsbWheelCalibrationRepository
import com.selrivel.model.DeviceType
import com.selrivel.model.VersionRest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

internal fun RepositoryFactory.createWheelCalibrationRepository(
    deviceIp: String,
    deviceType: DeviceType,
    versionRest: VersionRest,
    ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
): WheelCalibrationRepository {
    return when (deviceType) {
        DeviceType.POWERSTEER, DeviceType.MOVING_ROVER -> {
            // Only the wheel calibration service receives versionRest. This power steer service is
            // built the same way as in createPowerSteerRepository, whatever the version.
            val powerSteerApi = SelrivelClient.buildService(deviceIp, AsbPowerSteerApi::class.java)
            val asbSteeringOverrideDeviceDataSource =
                AsbPowerSteerDeviceDataSource(powerSteerApi, ioDispatcher)

            val wheelCalibrationApi = SelrivelClient.buildService(
                deviceIp, AsbWheelCalibrationApi::class.java,
                versionRest
            )
            val wheelCalibrationDataSource = AsbWheelCalibrationDeviceDataSource(
                wheelCalibrationApi,
                ioDispatcher
            )

            // The power steer source is passed first and the calibration source second, matching
            // the constructor's parameter order.
            AsbWheelCalibrationRepository(
                asbSteeringOverrideDeviceDataSource,
                wheelCalibrationDataSource
            )
        }

        DeviceType.ROVER, DeviceType.BASE, DeviceType.MOVING_BASE -> throw NonExistentRepositoryException("${deviceType.name} device doesn't support wheel calibration")
    }
}
