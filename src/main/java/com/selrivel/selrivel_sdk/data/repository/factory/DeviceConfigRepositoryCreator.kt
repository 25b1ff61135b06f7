/*
 * Picks and assembles a DeviceConfigRepository for a device address from its DeviceType. Each
 * branch builds a typed API client through SelrivelClient.buildService, wraps it in a data source
 * together with the dispatcher, and wraps that data source in a repository. The when has no else,
 * so it compiles only while every DeviceType value is mapped, and adding a value means adding a
 * branch here.
 */
package com.selrivel.selrivel_sdk.data.repository.factory

import com.selrivel.selrivel_sdk.data.device.SelrivelClient
import com.selrivel.selrivel_sdk.data.device.api.asb.AsbDeviceApi
import com.selrivel.selrivel_sdk.data.device.api.l2.L2DeviceApi
import com.selrivel.selrivel_sdk.data.device.source.asb.AsbDeviceConfigDeviceDataSource
import com.selrivel.selrivel_sdk.data.device.source.l2.L2DeviceConfigDeviceDataSource
import com.selrivel.selrivel_sdk.data.repository.DeviceConfigRepository
import com.selrivel.selrivel_sdk.data.repository.impl.AsbDeviceConfigRepository
import com.selrivel.selrivel_sdk.data.repository.impl.L2DeviceConfigRepository
import com.selrivel.model.DeviceType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

fun RepositoryFactory.createDeviceConfigRepository(
    deviceIp: String,
    deviceType: DeviceType,
    ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
): DeviceConfigRepository {
    return when (deviceType) {
        // BASE and ROVER share the L2 stack, so ROVER, for example, yields an
        // L2DeviceConfigRepository over an L2DeviceApi client.
        DeviceType.BASE,
        DeviceType.ROVER,
            -> L2DeviceConfigRepository(
            L2DeviceConfigDeviceDataSource(
                service = SelrivelClient.buildService<L2DeviceApi>(
                    ip = deviceIp,
                    service = L2DeviceApi::class.java
                ),
                ioDispatcher = ioDispatcher
            )
        )

        // The other three types share the Asb stack, whose data source names the client parameter
        // deviceApi rather than service.
        DeviceType.POWERSTEER,
        DeviceType.MOVING_BASE,
        DeviceType.MOVING_ROVER,
            -> AsbDeviceConfigRepository(
            AsbDeviceConfigDeviceDataSource(
                deviceApi = SelrivelClient.buildService<AsbDeviceApi>(
                    ip = deviceIp,
                    service = AsbDeviceApi::class.java
                ),
                ioDispatcher = ioDispatcher
            )
        )
    }
}
