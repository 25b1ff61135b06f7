/*
 * Declares lookups of available firmware packs per serial number, each as a Flow of lists; the ECU
 * query also takes a DeviceType.
 */
package com.selrivel.data.repository

import com.selrivel.data.model.FirmwarePack
import com.selrivel.model.DeviceType

import kotlinx.coroutines.flow.Flow

interface FirmwarePackRepository : FirebaseRepository {

    fun getFirmwarePacksEcu(
        serialNumber: String,
        deviceType: DeviceType
    ): Flow<List<FirmwarePack>>

    fun getFirmwarePacksImu(serialNumber: String): Flow<List<FirmwarePack>>
}
