/*
 * Generic suspend insert, update and delete calls that Room implements for each DAO extending this
 * interface.
 */
package com.selrivel.data.db.dao

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

interface BaseDao<T>{
    /**
     * REPLACE overwrites any row with the same primary key; the result is the row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(item : T):Long
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(items : List<T>):Array<Long>
    @Update
    suspend fun update(item : T):Int
    @Delete
    suspend fun delete(item: T):Int
}
