/*
 * Builds the log server repository, which exists for every device type and is split into the L2
 * and Asb families. Both branches pass the IP as deviceUrl and the dispatcher to a data source,
 * with no API client built here. The when has no else and never throws, so a new DeviceType value
 * will not compile until it is mapped.
 */
package com.selrivel.selrivel_sdk.data.repository.factory

import com.selrivel.selrivel_sdk.data.device.source.asb.AsbLogServerDeviceDataSource
import com.selrivel.selrivel_sdk.data.device.source.l2.L2LogServerDeviceDataSource
import com.selrivel.selrivel_sdk.data.repository.LogServerRepository
import com.selrivel.selrivel_sdk.data.repository.impl.AsbLogServerRepository
import com.selrivel.selrivel_sdk.data.repository.impl.L2LogServerRepository
import com.selrivel.model.DeviceType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

fun RepositoryFactory.createLogServerRepository(
    deviceIp: String,
    deviceType: DeviceType,
    ioDispatcher: CoroutineDispatcher = Dispatchers.IO
): LogServerRepository {
    return when (deviceType) {
        // BASE and ROVER get the L2 log server stack.
        DeviceType.BASE,
        DeviceType.ROVER -> {
            L2LogServerRepository(
                L2LogServerDeviceDataSource(
                    deviceUrl = deviceIp,
                    ioDispatcher = ioDispatcher
                )
            )
        }

        DeviceType.POWERSTEER,
        DeviceType.MOVING_BASE,
        DeviceType.MOVING_ROVER -> {
            AsbLogServerRepository(
                AsbLogServerDeviceDataSource(
                    deviceUrl = deviceIp,
                    ioDispatcher = ioDispatcher
                )
            )
        }
    }
}
