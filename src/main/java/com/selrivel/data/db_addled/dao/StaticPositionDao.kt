/*
 * Room access to saved static positions, by name or all, highest id first.
 */
package com.selrivel.data.db_addled.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Update
import com.selrivel.data.db_addled.entity.StaticPosition

@Dao
interface StaticPositionDao: BaseDao<StaticPosition> {

    @Update
    fun update(item: StaticPosition)

    /**
     * Null when no row has that name; with duplicate names one row is returned.
     */
    @Query("SELECT * FROM AddledDatabaseStaticPosition WHERE NAME = :name")
    fun getByName(name: String): StaticPosition?

    @Query("SELECT * FROM AddledDatabaseStaticPosition ORDER BY id DESC")
    fun getAll(): List<StaticPosition>
}
