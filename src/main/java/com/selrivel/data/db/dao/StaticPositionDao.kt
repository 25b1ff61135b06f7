/*
 * Room DAO for saved static positions that adds a stream of every row and a lookup by id to
 * BaseDao's writes.
 */
package com.selrivel.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.selrivel.data.db.entity.StaticPositionEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface StaticPositionDao : BaseDao<StaticPositionEntity> {
    /**
     * The Flow emits the full list again whenever the table changes.
     */
    @Query("SELECT * FROM StaticPositionEntity")
    fun getAllStream(): Flow<List<StaticPositionEntity>>
    @Query("SELECT * FROM StaticPositionEntity WHERE id = :id")
    suspend fun getById(id : Int): StaticPositionEntity?
}
