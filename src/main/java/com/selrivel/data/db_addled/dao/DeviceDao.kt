/*
 * Room access to stored devices: one read-all query plus the inherited insert and delete.
 */
package com.selrivel.data.db_addled.dao

import androidx.room.Dao
import androidx.room.Query
import com.selrivel.data.db_addled.entity.StoredDevice

@Dao
interface DeviceDao : BaseDao<StoredDevice> {

    @Query("SELECT * FROM AddledDatabaseDevice")
    fun getAll(): List<StoredDevice>

}
