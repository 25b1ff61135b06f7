/*
 * Wraps a provider DAO so every read and write runs on an injected dispatcher, which defaults to
 * Dispatchers.IO. Streaming reads are shifted with flowOn, while one-shot calls switch context
 * with withContext and hand back the DAO's result unchanged.
 */
package com.selrivel.data.db.source

import com.selrivel.data.db.dao.NtripProviderDao
import com.selrivel.data.db.entity.NtripProviderEntity
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn

class NtripProviderLocalDataSource(
    private val ntripProviderDao: NtripProviderDao,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    fun getAllStream(): Flow<List<NtripProviderEntity>> {
        return ntripProviderDao.getAllStream().flowOn(ioDispatcher)
    }

    suspend fun getAll(): List<NtripProviderEntity> {
        // Takes only the first list the stream emits and then stops collecting, so the caller gets
        // a one-time snapshot rather than ongoing updates.
        return ntripProviderDao.getAllStream().flowOn(ioDispatcher).first()
    }

    /**
     * A null result from the DAO is passed back as is.
     */
    suspend fun getById(id: Int): NtripProviderEntity? = withContext(ioDispatcher) {
        return@withContext ntripProviderDao.getById(id)
    }

    suspend fun saveNtripProvider(provider: NtripProviderEntity): Long = withContext(ioDispatcher) {
        return@withContext ntripProviderDao.insert(provider)
    }

    suspend fun deleteNtripProvider(provider: NtripProviderEntity): Int = withContext(ioDispatcher) {
        return@withContext ntripProviderDao.delete(provider)
    }

    suspend fun updateNtripProvider(provider: NtripProviderEntity): Int = withContext(ioDispatcher) {
        return@withContext ntripProviderDao.update(provider)
    }
}
