/*
 * Builds the reference position repository, which exists only for BASE and ROVER devices; the
 * other types fail when the repository is requested instead of returning one.
 */
package com.selrivel.selrivel_sdk.data.repository.factory

import com.selrivel.exception.NonExistentRepositoryException
import com.selrivel.selrivel_sdk.data.device.source.l2.L2RefPositionDeviceDataSource
import com.selrivel.selrivel_sdk.data.repository.ReferencePositionRepository
import com.selrivel.selrivel_sdk.data.repository.impl.L2RefPositionRepository
import com.selrivel.model.DeviceType

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

fun RepositoryFactory.createReferencePositionRepository(
    deviceIp: String,
    deviceType: DeviceType,
    ioDispatcher: CoroutineDispatcher = Dispatchers.IO
): ReferencePositionRepository {
    return when (deviceType) {
        DeviceType.BASE,
        DeviceType.ROVER -> L2RefPositionRepository(L2RefPositionDeviceDataSource(deviceIp, ioDispatcher))
        DeviceType.MOVING_ROVER,
        DeviceType.MOVING_BASE,
        DeviceType.POWERSTEER -> throw NonExistentRepositoryException("${deviceType.typeName} device doesn't support reference position")
    }
}
