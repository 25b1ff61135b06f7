/*
 * Gives static position records a coroutine-based access layer over the DAO and keeps database
 * work on ioDispatcher. Callers can observe all positions as a Flow or read them once, and can
 * insert, update or delete single entities. The Long and Int results from the DAO are returned
 * without change.
 */
package com.selrivel.data.db.source

import com.selrivel.data.db.dao.StaticPositionDao
import com.selrivel.data.db.entity.StaticPositionEntity
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn

class StaticPositionLocalDataSource(
    private val staticPositionDao: StaticPositionDao,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    fun getAllStream(): Flow<List<StaticPositionEntity>> {
        // flowOn affects only upstream operators, so the DAO query runs on ioDispatcher while
        // collectors keep their own context.
        return staticPositionDao.getAllStream().flowOn(ioDispatcher)
    }

    suspend fun getAll(): List<StaticPositionEntity> {
        return staticPositionDao.getAllStream().flowOn(ioDispatcher).first()
    }

    suspend fun getById(id: Int): StaticPositionEntity? = withContext(ioDispatcher) {
        return@withContext staticPositionDao.getById(id)
    }

    /**
     * withContext suspends the caller until the insert finishes on ioDispatcher.
     */
    suspend fun savePosition(staticPosition: StaticPositionEntity): Long = withContext(ioDispatcher) {
        return@withContext staticPositionDao.insert(staticPosition)
    }

    suspend fun deletePosition(staticPosition: StaticPositionEntity): Int = withContext(ioDispatcher) {
        return@withContext staticPositionDao.delete(staticPosition)
    }

    suspend fun updatePosition(staticPosition: StaticPositionEntity): Int = withContext(ioDispatcher) {
        return@withContext staticPositionDao.update(staticPosition)
    }
}
