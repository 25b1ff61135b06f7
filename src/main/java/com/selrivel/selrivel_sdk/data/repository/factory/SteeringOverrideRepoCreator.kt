/*
 * Builds a power steer repository that needs two data sources, each built from its own service
 * against the same device IP. One comes from the power steer API and the other from the device
 * API, and both run on the given dispatcher. Supported types are POWERSTEER, MOVING_ROVER and
 * MOVING_BASE; ROVER and BASE throw.
 */
package com.selrivel.selrivel_sdk.data.repository.factory

import com.selrivel.exception.NonExistentRepositoryException
import com.selrivel.selrivel_sdk.data.device.SelrivelClient
import com.selrivel.selrivel_sdk.data.device.api.asb.AsbDeviceApi
import com.selrivel.selrivel_sdk.data.device.api.asb.AsbPowerSteerApi
import com.selrivel.selrivel_sdk.data.device.source.asb.AsbDeviceConfigDeviceDataSource
import com.selrivel.selrivel_sdk.data.device.source.asb.AsbPowerSteerDeviceDataSource
import com.selrivel.selrivel_sdk.data.repository.PowerSteerRepository
import com.selrivel.selrivel_sdk.data.repository.impl.AsbPowerSteerRepository
import com.selrivel.model.DeviceType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

internal fun RepositoryFactory.createPowerSteerRepository(
    deviceIp: String,
    deviceType: DeviceType,
    ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
): PowerSteerRepository {
    return when (deviceType) {
        DeviceType.POWERSTEER, DeviceType.MOVING_ROVER, DeviceType.MOVING_BASE -> {
            val powerSteerApi = SelrivelClient.buildService(deviceIp, AsbPowerSteerApi::class.java)
            val asbSteeringOverrideDeviceDataSource =
                AsbPowerSteerDeviceDataSource(powerSteerApi, ioDispatcher)

            // The device config data source gets a separate service from AsbDeviceApi, built for
            // the same IP as the power steer service above.
            val asbDeviceApi = SelrivelClient.buildService(deviceIp, AsbDeviceApi::class.java)
            val asbDeviceConfigDeviceDataSource =
                AsbDeviceConfigDeviceDataSource(asbDeviceApi, ioDispatcher)

            // The constructor takes the two sources by position: the power steer source first,
            // then the device config source.
            AsbPowerSteerRepository(
                asbSteeringOverrideDeviceDataSource,
                asbDeviceConfigDeviceDataSource
            )
        }

        // Unsupported types throw rather than return a value, so callers must be ready for
        // NonExistentRepositoryException.
        DeviceType.ROVER,
        DeviceType.BASE -> throw NonExistentRepositoryException("${deviceType.name} device doesn't support steering override")
    }
}
