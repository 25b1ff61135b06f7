/*
 * Builds the IMU firmware repository, which exists only for the Asb family. The client comes from
 * SelrivelFirmwareClient with 8888 as its port, the same value as the Asb ECU firmware client.
 * BASE, ROVER and any other type throw NonExistentRepositoryException.
 */
package com.selrivel.selrivel_sdk.data.repository.factory

import com.selrivel.exception.NonExistentRepositoryException
import com.selrivel.selrivel_sdk.data.device.SelrivelFirmwareClient
import com.selrivel.selrivel_sdk.data.device.api.asb.AsbFirmwareImuApi
import com.selrivel.selrivel_sdk.data.device.source.asb.AsbFirmwareImuDeviceDataSource
import com.selrivel.selrivel_sdk.data.repository.FirmwareImuRepository
import com.selrivel.selrivel_sdk.data.repository.impl.AsbFirmwareImuRepository
import com.selrivel.model.DeviceType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

fun RepositoryFactory.createFirmwareImuRepository(
    deviceIp: String,
    deviceType: DeviceType,
    ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
): FirmwareImuRepository {
    return when (deviceType) {
        // All three Asb types are accepted here, whereas the SelriVel IMU creator leaves out
        // MOVING_BASE and the WitMotion creator accepts POWERSTEER alone.
        DeviceType.POWERSTEER,
        DeviceType.MOVING_ROVER,
        DeviceType.MOVING_BASE
            -> AsbFirmwareImuRepository(
            AsbFirmwareImuDeviceDataSource(
                SelrivelFirmwareClient.buildService<AsbFirmwareImuApi>(
                    deviceIp,
                    8888,
                    AsbFirmwareImuApi::class.java
                ),
                ioDispatcher
            )
        )

        else -> throw NonExistentRepositoryException("${deviceType.typeName} devices doesn't support IMU update")
    }
}
