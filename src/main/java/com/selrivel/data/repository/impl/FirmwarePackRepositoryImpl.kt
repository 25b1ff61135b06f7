/*
 * Turns the Firebase firmware pack lists into external models and narrows them to the packs one
 * device serial may install. The device type picks which source list is read. The same
 * availability filter and version sort then apply to every list the source emits. Reading and
 * mapping run on ioDispatcher, which defaults to Dispatchers.IO.
 */
package com.selrivel.data.repository.impl

import com.selrivel.data.firebase.dto.asExternalModel
import com.selrivel.data.firebase.source.FirmwarePackFirebaseDataSource
import com.selrivel.data.model.FirmwarePack
import com.selrivel.data.model.FirmwarePackStatus
import com.selrivel.data.repository.FirmwarePackRepository
import com.selrivel.model.DeviceType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * Offers a device only the packs meant for its serial number, newest version first: a pack that
 * bans the serial is dropped, and a partial rollout only reaches the serials in its rollout list.
 */
class FirmwarePackRepositoryImpl(
    private val dataSource: FirmwarePackFirebaseDataSource,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : FirmwarePackRepository {

    override fun getFirmwarePacksEcu(
        serialNumber: String,
        deviceType: DeviceType
    ): Flow<List<FirmwarePack>> {
        // ROVER and BASE read the L2 packs, and the three other types read the ASB ECU packs. The
        // when has no else branch, so a new DeviceType constant will not compile until it is
        // placed in one group.
        val packs = when (deviceType) {
            DeviceType.ROVER,
            DeviceType.BASE,
            -> dataSource.getFirmwarePacksL2().map { list -> list.map { it.asExternalModel() } }

            DeviceType.POWERSTEER,
            DeviceType.MOVING_BASE,
            DeviceType.MOVING_ROVER,
            -> dataSource.getFirmwarePacksAsbEcu().map { list -> list.map { it.asExternalModel() } }
        }
        // flowOn moves the source and both map steps onto ioDispatcher, while the collector keeps
        // its own context.
        return packs.map { it.availableFor(serialNumber) }.flowOn(ioDispatcher)
    }

    override fun getFirmwarePacksImu(serialNumber: String): Flow<List<FirmwarePack>> =
        dataSource.getFirmwarePacksAsbImu()
            .map { list -> list.map { it.asExternalModel() }.availableFor(serialNumber) }
            .flowOn(ioDispatcher)

    /**
     * A pack passes when the serial is not banned and either the rollout is not PARTIAL or the
     * serial is in rolloutPartList. For example, serial S passes a PARTIAL pack whose
     * rolloutPartList is [S], but the same pack with S also in bannedList is dropped. The sort is
     * stable, so equal versionCodes keep their source order.
     */
    private fun List<FirmwarePack>.availableFor(serialNumber: String): List<FirmwarePack> =
        filter { pack ->
            serialNumber !in pack.bannedList &&
                (pack.rolloutStatus != FirmwarePackStatus.PARTIAL || serialNumber in pack.rolloutPartList)
        }.sortedByDescending { it.versionCode }
}
