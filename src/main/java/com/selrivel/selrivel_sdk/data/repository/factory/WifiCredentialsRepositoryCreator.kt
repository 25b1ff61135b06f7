/*
 * Picks a Wi-Fi credentials repository for every device type. BASE and ROVER use the L2 data
 * source and repository, while POWERSTEER, MOVING_BASE and MOVING_ROVER use the Asb ones. Each is
 * built straight from the device IP and dispatcher.
 */
package com.selrivel.selrivel_sdk.data.repository.factory

import com.selrivel.selrivel_sdk.data.device.source.asb.AsbWifiCredentialsDeviceDataSource
import com.selrivel.selrivel_sdk.data.device.source.l2.L2WifiCredentialsDeviceDataSource
import com.selrivel.selrivel_sdk.data.repository.WifiCredentialsRepository
import com.selrivel.selrivel_sdk.data.repository.impl.AsbWifiCredentialsRepository
import com.selrivel.selrivel_sdk.data.repository.impl.L2WifiCredentialsRepository
import com.selrivel.model.DeviceType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

internal fun RepositoryFactory.createWifiCredentialsRepository(
    deviceIp: String,
    deviceType: DeviceType,
    ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
): WifiCredentialsRepository {
    // No branch here throws, so every DeviceType yields a repository. The when still has no else,
    // so a new type must be assigned to one of these branches before it compiles.
    return when (deviceType) {
        DeviceType.BASE, DeviceType.ROVER -> {
            L2WifiCredentialsRepository(L2WifiCredentialsDeviceDataSource(deviceIp, ioDispatcher))
        }
        DeviceType.POWERSTEER, DeviceType.MOVING_BASE, DeviceType.MOVING_ROVER -> {
            AsbWifiCredentialsRepository(AsbWifiCredentialsDeviceDataSource(deviceIp, ioDispatcher))
        }
    }
}
