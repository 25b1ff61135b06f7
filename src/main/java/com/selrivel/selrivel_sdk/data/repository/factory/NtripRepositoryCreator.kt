/*
 * Picks and builds the NTRIP repository for a device from its type, pairing each repository with a
 * new device data source bound to the given address and dispatcher. Nothing is cached, so each
 * call yields a new repository and a new data source.
 */
package com.selrivel.selrivel_sdk.data.repository.factory

import com.selrivel.selrivel_sdk.data.device.source.asb.AsbNtripDeviceDataSource
import com.selrivel.selrivel_sdk.data.device.source.l2.L2NtripDeviceDataSource
import com.selrivel.selrivel_sdk.data.repository.NtripRepository
import com.selrivel.selrivel_sdk.data.repository.impl.AsbNtripBaseConfigRepository
import com.selrivel.selrivel_sdk.data.repository.impl.AsbNtripRoverConfigRepository
import com.selrivel.selrivel_sdk.data.repository.impl.L2NtripBaseConfigRepository
import com.selrivel.selrivel_sdk.data.repository.impl.L2NtripRoverConfigRepository
import com.selrivel.model.DeviceType

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

fun RepositoryFactory.createNtripRepository(
    deviceIp: String,
    deviceType: DeviceType,
    ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
): NtripRepository {
    // BASE and ROVER get separate L2 base and rover config repositories, while the moving rover,
    // moving base and power-steer types share the Asb rover config repository.
    return when (deviceType) {
        DeviceType.BASE -> L2NtripBaseConfigRepository(L2NtripDeviceDataSource(deviceIp, ioDispatcher))
        DeviceType.ROVER -> L2NtripRoverConfigRepository(L2NtripDeviceDataSource(deviceIp, ioDispatcher))
        DeviceType.MOVING_ROVER,
        DeviceType.MOVING_BASE,
        DeviceType.POWERSTEER -> AsbNtripRoverConfigRepository(AsbNtripDeviceDataSource(deviceIp, ioDispatcher))
        else -> AsbNtripBaseConfigRepository(AsbNtripDeviceDataSource(deviceIp, ioDispatcher))
    }
}
