/*
 * Maps NTRIP provider records between the local data source's entities and the external
 * NtripProvider model. Reads convert each entity with asExternalModel. Writes convert the model
 * with asEntity before passing it to the data source, and the data source's return value comes
 * back unchanged.
 */
package com.selrivel.data.repository.impl

import com.selrivel.data.db.entity.asExternalModel
import com.selrivel.data.db.source.NtripProviderLocalDataSource
import com.selrivel.data.model.NtripProvider
import com.selrivel.data.model.asEntity
import com.selrivel.data.repository.NtripProviderRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class NtripProviderRepositoryImpl(
    private val dataSource: NtripProviderLocalDataSource
) : NtripProviderRepository {

    override fun getNtripProviderListStream(): Flow<List<NtripProvider>> {
        // Each list the source emits is converted in full, so every change yields a freshly mapped
        // list.
        return dataSource.getAllStream()
            .map { list -> list.map { it.asExternalModel() } }
    }

    override suspend fun getNtripProviderList(): List<NtripProvider> {
        return dataSource.getAll().map { it.asExternalModel() }
    }

    override suspend fun getNtripProviderById(id: Int): NtripProvider? {
        // An unknown id gives null rather than an exception.
        return dataSource.getById(id)?.asExternalModel()
    }

    /**
     * The Long returned by the data source's save is passed back as is.
     */
    override suspend fun saveNtripProvider(ntripProvider: NtripProvider): Long {
        return dataSource.saveNtripProvider(ntripProvider.asEntity())
    }

    override suspend fun updateNtripProvider(ntripProvider: NtripProvider): Int {
        return dataSource.updateNtripProvider(ntripProvider.asEntity())
    }

    override suspend fun deleteNtripProvider(ntripProvider: NtripProvider): Int {
        return dataSource.deleteNtripProvider(ntripProvider.asEntity())
    }
}
