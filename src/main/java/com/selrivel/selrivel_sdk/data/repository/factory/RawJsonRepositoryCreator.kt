/*
 * Builds a raw JSON repository for a device, choosing the L2 or Asb implementation by device type
 * and giving it a new data source for the address on the given dispatcher.
 */
package com.selrivel.selrivel_sdk.data.repository.factory

import com.selrivel.selrivel_sdk.data.device.source.asb.AsbRawJsonDeviceDataSource
import com.selrivel.selrivel_sdk.data.device.source.l2.L2RawJsonDeviceDataSource
import com.selrivel.selrivel_sdk.data.repository.RawJsonRepository
import com.selrivel.selrivel_sdk.data.repository.impl.AsbRawJsonRepository
import com.selrivel.selrivel_sdk.data.repository.impl.L2RawJsonRepository
import com.selrivel.model.DeviceType

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

fun RepositoryFactory.createRawJsonRepository(
    deviceIp: String,
    deviceType: DeviceType,
    ioDispatcher: CoroutineDispatcher = Dispatchers.IO
): RawJsonRepository {
    // The branches list every type with no else, so adding a DeviceType value stops this from
    // compiling until that value is mapped here.
    return when (deviceType) {
        DeviceType.BASE,
        DeviceType.ROVER -> L2RawJsonRepository(L2RawJsonDeviceDataSource(deviceIp, ioDispatcher))
        DeviceType.MOVING_ROVER,
        DeviceType.MOVING_BASE,
        DeviceType.POWERSTEER -> AsbRawJsonRepository(AsbRawJsonDeviceDataSource(deviceIp, ioDispatcher))
    }
}
