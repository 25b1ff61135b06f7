/*
 * Returns a tilt repository for POWERSTEER, MOVING_ROVER and MOVING_BASE, backed by a data source
 * built from the raw device IP and dispatcher. Any other type throws.
 */
package com.selrivel.selrivel_sdk.data.repository.factory

import com.selrivel.exception.NonExistentRepositoryException
import com.selrivel.selrivel_sdk.data.device.source.asb.AsbTiltDeviceDataSource
import com.selrivel.selrivel_sdk.data.repository.TiltRepository
import com.selrivel.selrivel_sdk.data.repository.impl.AsbTiltRepository
import com.selrivel.model.DeviceType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

internal fun RepositoryFactory.createTiltRepository(
    deviceIp: String,
    deviceType: DeviceType,
    ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
): TiltRepository {
    // This when ends in else, so a newly added DeviceType compiles and falls into the throwing
    // branch. Its message uses typeName rather than name.
    return when (deviceType) {
        DeviceType.POWERSTEER, DeviceType.MOVING_ROVER, DeviceType.MOVING_BASE -> {
            AsbTiltRepository(
                AsbTiltDeviceDataSource(
                    deviceIp,
                    ioDispatcher
                )
            )
        }

        else -> throw NonExistentRepositoryException("${deviceType.typeName} devices doesn't support tilt config")
    }
}
