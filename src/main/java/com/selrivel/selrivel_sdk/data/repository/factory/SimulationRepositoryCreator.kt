/*
 * Builds the simulation repository for a device by matching on its type. POWERSTEER, MOVING_BASE
 * and MOVING_ROVER get an AsbSimulationApi service built for the device IP, wrapped in a data
 * source that runs on the given dispatcher, which is in turn wrapped in the repository. ROVER and
 * BASE throw instead.
 */
package com.selrivel.selrivel_sdk.data.repository.factory

import com.selrivel.exception.NonExistentRepositoryException
import com.selrivel.selrivel_sdk.data.device.SelrivelClient
import com.selrivel.selrivel_sdk.data.device.api.asb.AsbSimulationApi
import com.selrivel.selrivel_sdk.data.device.source.asb.AsbSimulationDeviceDataSource
import com.selrivel.selrivel_sdk.data.repository.SimulationRepository
import com.selrivel.selrivel_sdk.data.repository.impl.AsbSimulationRepository
import com.selrivel.model.DeviceType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The data source receives ioDispatcher, so a caller passing its own dispatcher changes where
 * device calls run. Without one, they run on Dispatchers.IO.
 */
internal fun RepositoryFactory.createSimulationRepository(
    deviceIp: String,
    deviceType: DeviceType,
    ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
): SimulationRepository {
    return when (deviceType) {
        DeviceType.POWERSTEER, DeviceType.MOVING_BASE, DeviceType.MOVING_ROVER -> {
            val simulationApi = SelrivelClient.buildService(deviceIp, AsbSimulationApi::class.java)
            val simulationDeviceDataSource =
                AsbSimulationDeviceDataSource(simulationApi, ioDispatcher)

            AsbSimulationRepository(simulationDeviceDataSource)
        }

        // The when is the return value and has no else branch, so it must cover every DeviceType.
        // A newly added type stops compilation until it is placed in one of these branches.
        DeviceType.ROVER,
        DeviceType.BASE -> throw NonExistentRepositoryException("${deviceType.name} device doesn't support simulation mode")
    }
}
