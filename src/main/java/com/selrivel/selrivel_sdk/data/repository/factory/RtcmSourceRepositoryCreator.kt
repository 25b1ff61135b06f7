/*
 * Builds the RTCM source repository, choosing L2 for BASE and ROVER and Asb for the moving and
 * power-steer types, each wrapped around a new data source for the address.
 */
package com.selrivel.selrivel_sdk.data.repository.factory

import com.selrivel.selrivel_sdk.data.device.source.asb.AsbRtcmSourceDeviceDataSource
import com.selrivel.selrivel_sdk.data.device.source.l2.L2RtcmSourceDeviceDataSource
import com.selrivel.selrivel_sdk.data.repository.RtcmSourceRepository
import com.selrivel.selrivel_sdk.data.repository.impl.AsbRtcmSourceRepository
import com.selrivel.selrivel_sdk.data.repository.impl.L2RtcmSourceRepository
import com.selrivel.model.DeviceType

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * This is internal, so code outside this module reaches it only through RepositoryFactory.create
 * with RtcmSourceRepository as the requested type.
 */
internal fun RepositoryFactory.createRtcmSourceRepository(
    deviceIp: String,
    deviceType: DeviceType,
    ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
): RtcmSourceRepository {
    return when (deviceType) {
        DeviceType.BASE,
        DeviceType.ROVER -> L2RtcmSourceRepository(L2RtcmSourceDeviceDataSource(deviceIp, ioDispatcher))
        DeviceType.MOVING_ROVER,
        DeviceType.MOVING_BASE,
        DeviceType.POWERSTEER -> AsbRtcmSourceRepository(AsbRtcmSourceDeviceDataSource(deviceIp, ioDispatcher))
    }
}
