/*
 * Declares persistence of NtripProvider records: suspend fetch by id with a nullable result, save
 * returning a Long, update and delete returning an Int, the full list once, and a Flow of it.
 */
package com.selrivel.data.repository

import com.selrivel.data.model.NtripProvider

import kotlinx.coroutines.flow.Flow

interface NtripProviderRepository : DatabaseRepository {

    suspend fun getNtripProviderById(id: Int): NtripProvider?

    suspend fun saveNtripProvider(ntripProvider: NtripProvider): Long

    suspend fun deleteNtripProvider(ntripProvider: NtripProvider): Int

    suspend fun updateNtripProvider(ntripProvider: NtripProvider): Int
    suspend fun getNtripProviderList(): List<NtripProvider>

    fun getNtripProviderListStream(): Flow<List<NtripProvider>>
}
