/*
 * Builds the firmware repositories on SelrivelDataFactory from Firebase clients: packs come from
 * Firestore and files from Firebase Storage, each taken from the default Firebase app at call
 * time. Unlike the other factories, the same dispatcher is passed to both the data source and the
 * repository implementation.
 */
package com.selrivel.data.repository.factory

import com.selrivel.data.firebase.source.FirmwareFileFirebaseDataSource
import com.selrivel.data.firebase.source.FirmwarePackFirebaseDataSource
import com.selrivel.data.repository.SelrivelDataFactory
import com.selrivel.data.repository.FirmwareFileRepository
import com.selrivel.data.repository.FirmwarePackRepository
import com.selrivel.data.repository.impl.FirmwareFileRepositoryImpl
import com.selrivel.data.repository.impl.FirmwarePackRepositoryImpl
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

fun SelrivelDataFactory.createFirmwarePackRepository(
    ioDispatcher: CoroutineDispatcher = Dispatchers.IO
): FirmwarePackRepository {
    // Firebase must be initialised before this call, because getInstance throws if there is no
    // default app.
    val db = FirebaseFirestore.getInstance()
    val ds = FirmwarePackFirebaseDataSource(db, ioDispatcher)
    return FirmwarePackRepositoryImpl(ds, ioDispatcher)
}

fun SelrivelDataFactory.createFirmwareFileRepository(
    ioDispatcher: CoroutineDispatcher = Dispatchers.IO
): FirmwareFileRepository {
    val storage = FirebaseStorage.getInstance()
    val ds = FirmwareFileFirebaseDataSource(storage, ioDispatcher)
    return FirmwareFileRepositoryImpl(ds, ioDispatcher)
}
