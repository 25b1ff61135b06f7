/*
 * Reads firmware pack lists from three Firestore collections, one per firmware kind. Each public
 * method passes its collection name and DTO class to one generic helper. The helper returns a cold
 * flow, so nothing is fetched until collection, and each collection of the flow fetches again, on
 * ioDispatcher.
 */
package com.selrivel.data.firebase.source

import com.google.firebase.firestore.FirebaseFirestore
import com.selrivel.data.firebase.dto.FirmwarePackAsbEcuDto
import com.selrivel.data.firebase.dto.FirmwarePackAsbImuDto
import com.selrivel.data.firebase.dto.FirmwarePackL2Dto
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.tasks.await

/**
 * Reads the firmware pack documents of one Firestore collection per firmware kind. Each flow emits
 * the collection's documents once; a failed read ends the flow with its exception.
 */
class FirmwarePackFirebaseDataSource(
    private val db: FirebaseFirestore,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {

    fun getFirmwarePacksL2(): Flow<List<FirmwarePackL2Dto>> =
        getCollection(COLLECTION_L2, FirmwarePackL2Dto::class.java)

    fun getFirmwarePacksAsbEcu(): Flow<List<FirmwarePackAsbEcuDto>> =
        getCollection(COLLECTION_ASB_ECU, FirmwarePackAsbEcuDto::class.java)

    fun getFirmwarePacksAsbImu(): Flow<List<FirmwarePackAsbImuDto>> =
        getCollection(COLLECTION_ASB_IMU, FirmwarePackAsbImuDto::class.java)

    private fun <T> getCollection(collection: String, type: Class<T>): Flow<List<T>> = flow {
        // await suspends until the Firestore task completes. toObjects maps every document to the
        // given class, so an empty collection emits an empty list.
        emit(db.collection(collection).get().await().toObjects(type))
    }.flowOn(ioDispatcher)

    companion object {
        const val COLLECTION_L2 = "firmware_l2"
        const val COLLECTION_ASB_ECU = "firmware_asb_esp32"
        const val COLLECTION_ASB_IMU = "firmware_asb_imu"
    }
}
