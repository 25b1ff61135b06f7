/*
 * Room DAO for NTRIP provider rows that adds a live list of all rows and a lookup by id to
 * BaseDao's writes.
 */
package com.selrivel.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.selrivel.data.db.entity.NtripProviderEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface NtripProviderDao: BaseDao<NtripProviderEntity> {
    @Query("SELECT * FROM NtripProviderEntity")
    fun getAllStream(): Flow<List<NtripProviderEntity>>
    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM NtripProviderEntity WHERE id = :id")
    suspend fun getById(id : Int): NtripProviderEntity?
}
