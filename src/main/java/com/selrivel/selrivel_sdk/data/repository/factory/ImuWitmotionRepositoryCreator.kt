/*
 * Builds the WitMotion IMU repository for a device address, passing the IP string and dispatcher
 * straight to its data source rather than building an API client in this function. The dispatcher
 * defaults to Dispatchers.IO and can be replaced, for example by a test dispatcher.
 */
package com.selrivel.selrivel_sdk.data.repository.factory

import com.selrivel.exception.NonExistentRepositoryException
import com.selrivel.selrivel_sdk.data.device.source.asb.AsbImuWitmotionDeviceDataSource
import com.selrivel.selrivel_sdk.data.repository.ImuWitmotionRepository
import com.selrivel.selrivel_sdk.data.repository.impl.AsbImuWitmotionRepository
import com.selrivel.model.DeviceType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Only POWERSTEER has a WitMotion IMU repository. Any other type throws
 * NonExistentRepositoryException, including MOVING_ROVER, which the SelriVel IMU creator accepts.
 */
fun RepositoryFactory.createImuWitmotionRepository(
    deviceIp: String,
    deviceType: DeviceType,
    ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
): ImuWitmotionRepository {
    return when (deviceType) {
        // The IP goes in unchanged as deviceUrl, and no scheme or port is added at this level.
        DeviceType.POWERSTEER
            -> AsbImuWitmotionRepository(
            AsbImuWitmotionDeviceDataSource(
                deviceUrl = deviceIp, ioDispatcher = ioDispatcher
            )
        )

        else -> throw NonExistentRepositoryException("${deviceType.typeName} devices doesn't support IMU WitMotion")
    }
}
