/*
 * Builds the logging repository, which only the Asb family supports. BASE and ROVER are named in a
 * throwing branch rather than left to an else, so the when stays exhaustive and a new DeviceType
 * value must be placed in one branch or the other before it compiles.
 */
package com.selrivel.selrivel_sdk.data.repository.factory

import com.selrivel.exception.NonExistentRepositoryException
import com.selrivel.selrivel_sdk.data.device.source.asb.AsbLoggingDeviceDataSource
import com.selrivel.selrivel_sdk.data.repository.LoggingRepository
import com.selrivel.selrivel_sdk.data.repository.impl.AsbLoggingRepository
import com.selrivel.model.DeviceType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

fun RepositoryFactory.createLoggingRepository(
    deviceIp: String,
    deviceType: DeviceType,
    ioDispatcher: CoroutineDispatcher = Dispatchers.IO
): LoggingRepository {
    return when (deviceType) {
        DeviceType.POWERSTEER,
        DeviceType.MOVING_BASE,
        DeviceType.MOVING_ROVER -> {
            AsbLoggingRepository(
                AsbLoggingDeviceDataSource(
                    deviceUrl = deviceIp,
                    ioDispatcher = ioDispatcher
                )
            )
        }

        // For these two types the throw is the only outcome, unlike the log server creator, which
        // serves them.
        DeviceType.BASE,
        DeviceType.ROVER -> throw NonExistentRepositoryException("${deviceType.typeName} devices doesn't support logging")
    }
}
