package com.selrivel.data.db_addled.dao

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy

interface BaseDao<T> {

    // When inserting a new row and the primary key is already in the database,
    // the new row will overwrite the old row.
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(item: T): Long

    /**
     * Same REPLACE rule as insert: each item whose key already exists overwrites that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(items: List<T>)

    @Delete
    fun delete(item: T)
}
