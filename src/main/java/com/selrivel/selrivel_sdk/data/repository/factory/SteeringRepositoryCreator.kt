/*
 * Picks a steering repository from both the device type and the REST version. POWERSTEER and
 * MOVING_ROVER get an AsbSteeringApi service built for the device IP and that version, then a V1
 * or V2 data source with its matching repository. ROVER, BASE and MOVING_BASE throw. Unlike the
 * power steer, simulation and tilt factories, this one rejects MOVING_BASE.
 */
package com.selrivel.selrivel_sdk.data.repository.factory

import com.selrivel.exception.NonExistentRepositoryException
import com.selrivel.selrivel_sdk.data.device.SelrivelClient
import com.selrivel.selrivel_sdk.data.device.api.asb.AsbSteeringApi
import com.selrivel.selrivel_sdk.data.device.source.asb.AsbSteeringDeviceDataSource
import com.selrivel.selrivel_sdk.data.device.source.asb.AsbSteeringV2DeviceDataSource
import com.selrivel.selrivel_sdk.data.repository.SteeringRepository
import com.selrivel.selrivel_sdk.data.repository.impl.AsbSteeringRepository
import com.selrivel.selrivel_sdk.data.repository.impl.AsbSteeringV2Repository
import com.selrivel.model.DeviceType
import com.selrivel.model.VersionRest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

internal fun RepositoryFactory.createSteeringRepository(
    deviceIp: String,
    deviceType: DeviceType,
    versionRest: VersionRest,
    ioDispatcher: CoroutineDispatcher = Dispatchers.IO
): SteeringRepository {
    return when (deviceType) {
        DeviceType.POWERSTEER, DeviceType.MOVING_ROVER -> {
            // This inner when is also an exhaustive expression with no else, so a new VersionRest
            // value must get its own branch before this compiles.
            when (versionRest) {
                VersionRest.V1_0 -> {
                    val api = SelrivelClient.buildService(
                        deviceIp, AsbSteeringApi::class.java,
                        versionRest
                    )
                    val dataSource = AsbSteeringDeviceDataSource(api, ioDispatcher)
                    AsbSteeringRepository(dataSource)
                }
                VersionRest.V2_0 -> {
                    // Both versions use the same API interface; only the versionRest passed to
                    // buildService and the data source and repository classes differ.
                    val api = SelrivelClient.buildService(
                        deviceIp, AsbSteeringApi::class.java,
                        versionRest
                    )
                    val dataSource = AsbSteeringV2DeviceDataSource(api, ioDispatcher)
                    AsbSteeringV2Repository(dataSource)
                }
            }
        }

        DeviceType.ROVER,
        DeviceType.BASE,
        DeviceType.MOVING_BASE -> throw NonExistentRepositoryException("${deviceType.name} device doesn't support steering adjustment")
    }
}
