/*
 * Chooses the steering adjustment repository by device type. For POWERSTEER, MOVING_ROVER and
 * MOVING_BASE it builds the data source from the IP and dispatcher and wraps it in the repository.
 * ROVER and BASE throw NonExistentRepositoryException.
 */
package com.selrivel.selrivel_sdk.data.repository.factory

import com.selrivel.exception.NonExistentRepositoryException
import com.selrivel.selrivel_sdk.data.device.source.asb.AsbSteeringAdjustmentDeviceDataSource
import com.selrivel.selrivel_sdk.data.repository.SteeringAdjustmentRepository
import com.selrivel.selrivel_sdk.data.repository.impl.AsbSteeringAdjustmentRepository
import com.selrivel.model.DeviceType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

internal fun RepositoryFactory.createSteeringAdjustmentRepository(
    deviceIp: String,
    deviceType: DeviceType,
    ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
): SteeringAdjustmentRepository {
    return when (deviceType) {
        DeviceType.POWERSTEER, DeviceType.MOVING_ROVER, DeviceType.MOVING_BASE -> {
            // The data source takes the raw IP instead of a service built with SelrivelClient, so
            // no API object is created in this function.
            val steeringDeviceDataSource =
                AsbSteeringAdjustmentDeviceDataSource(deviceIp, ioDispatcher)

            AsbSteeringAdjustmentRepository(steeringDeviceDataSource)
        }

        // Both unsupported types share this branch, and the thrown message starts with
        // deviceType.name so the caller can tell which type was rejected.
        DeviceType.ROVER,
        DeviceType.BASE -> throw NonExistentRepositoryException("${deviceType.name} device doesn't support steering adjustment")
    }
}
