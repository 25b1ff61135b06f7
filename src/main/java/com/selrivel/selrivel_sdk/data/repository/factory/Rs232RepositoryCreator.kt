/*
 * Builds the RS232 repository, which is available only for BASE and ROVER devices, through the L2
 * implementation and a new data source bound to the address and dispatcher.
 */
package com.selrivel.selrivel_sdk.data.repository.factory

import com.selrivel.exception.NonExistentRepositoryException
import com.selrivel.selrivel_sdk.data.device.source.l2.L2Rs232DeviceDataSource
import com.selrivel.selrivel_sdk.data.repository.Rs232Repository
import com.selrivel.selrivel_sdk.data.repository.impl.L2Rs232Repository
import com.selrivel.model.DeviceType

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

fun RepositoryFactory.createRs232Repository(
    deviceIp: String,
    deviceType: DeviceType,
    ioDispatcher: CoroutineDispatcher = Dispatchers.IO
): Rs232Repository {
    return when (deviceType) {
        DeviceType.BASE,
        DeviceType.ROVER -> L2Rs232Repository(L2Rs232DeviceDataSource(deviceIp, ioDispatcher))
        // The three other types throw NonExistentRepositoryException naming the type's typeName,
        // so callers must handle the exception rather than check for null.
        DeviceType.MOVING_ROVER,
        DeviceType.MOVING_BASE,
        DeviceType.POWERSTEER -> throw NonExistentRepositoryException("${deviceType.typeName} device doesn't support RS232")
    }
}
