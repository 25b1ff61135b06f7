/*
 * Picks the firmware ECU repository for a device from its DeviceType. Unlike the config creator,
 * it builds the client with SelrivelFirmwareClient and passes an explicit port, and the two
 * families differ only in API type, data source class and that port. Unsupported types throw
 * NonExistentRepositoryException instead of returning a Result, so callers need a try or must
 * filter types first.
 */
package com.selrivel.selrivel_sdk.data.repository.factory

import com.selrivel.exception.NonExistentRepositoryException
import com.selrivel.selrivel_sdk.data.device.SelrivelFirmwareClient
import com.selrivel.selrivel_sdk.data.device.api.asb.AsbFirmwareEcuApi
import com.selrivel.selrivel_sdk.data.device.api.l2.L2FirmwareEcuApi
import com.selrivel.selrivel_sdk.data.device.source.asb.AsbFirmwareEcuDeviceDataSource
import com.selrivel.selrivel_sdk.data.device.source.l2.L2FirmwareEcuDeviceDataSource
import com.selrivel.selrivel_sdk.data.repository.FirmwareEcuRepository
import com.selrivel.selrivel_sdk.data.repository.impl.AsbFirmwareEcuRepository
import com.selrivel.selrivel_sdk.data.repository.impl.L2FirmwareEcuRepository
import com.selrivel.model.DeviceType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

fun RepositoryFactory.createFirmwareEcuRepository(
    deviceIp: String,
    deviceType: DeviceType,
    ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
): FirmwareEcuRepository {
    return when (deviceType) {
        DeviceType.BASE,
        DeviceType.ROVER,
            -> L2FirmwareEcuRepository(
            L2FirmwareEcuDeviceDataSource(
                SelrivelFirmwareClient.buildService<L2FirmwareEcuApi>(deviceIp, 80, L2FirmwareEcuApi::class.java),
                ioDispatcher
            )
        )

        // Asb devices get 8888 as the port argument, so a POWERSTEER request builds an
        // AsbFirmwareEcuApi client with 8888.
        DeviceType.POWERSTEER,
        DeviceType.MOVING_ROVER,
        DeviceType.MOVING_BASE
            -> AsbFirmwareEcuRepository(
            AsbFirmwareEcuDeviceDataSource(
                SelrivelFirmwareClient.buildService<AsbFirmwareEcuApi>(
                    deviceIp,
                    8888,
                    AsbFirmwareEcuApi::class.java
                ),
                ioDispatcher
            )
        )

        else -> throw NonExistentRepositoryException("${deviceType.typeName} devices doesn't support IMU SelriVel")
    }
}
