/*
 * Builds the SelriVel IMU repository from a data source that is given the IP as deviceUrl and the
 * dispatcher, with no API client built here. Unsupported types throw
 * NonExistentRepositoryException.
 */
package com.selrivel.selrivel_sdk.data.repository.factory

import com.selrivel.exception.NonExistentRepositoryException
import com.selrivel.selrivel_sdk.data.device.source.asb.AsbImuSelrivelDeviceDataSource
import com.selrivel.selrivel_sdk.data.repository.ImuSelrivelRepository
import com.selrivel.selrivel_sdk.data.repository.impl.AsbImuSelrivelRepository
import com.selrivel.model.DeviceType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

fun RepositoryFactory.createImuSelrivelRepository(
    deviceIp: String,
    deviceType: DeviceType,
    ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
): ImuSelrivelRepository {
    return when (deviceType) {
        // Only POWERSTEER and MOVING_ROVER qualify, so MOVING_BASE throws here even though the
        // firmware IMU creator accepts it.
        DeviceType.POWERSTEER,
        DeviceType.MOVING_ROVER
            -> AsbImuSelrivelRepository(
            AsbImuSelrivelDeviceDataSource(
                deviceUrl = deviceIp, ioDispatcher = ioDispatcher
            )
        )

        else -> throw NonExistentRepositoryException("${deviceType.typeName} devices doesn't support IMU SelriVel")
    }
}
