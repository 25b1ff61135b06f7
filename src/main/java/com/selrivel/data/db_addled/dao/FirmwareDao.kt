/*
 * Stores firmware packs as a cached list that is replaced wholesale and read back in full.
 */
package com.selrivel.data.db_addled.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.selrivel.data.db_addled.entity.FirmwarePackDto

@Dao
interface FirmwareDao : BaseDao<FirmwarePackDto> {

    @Query("DELETE FROM FIRMWARE_PACKS_LIST")
    fun deleteAll()

    /**
     * One transaction: if insertAll fails, the preceding deleteAll is rolled back.
     */
    @Transaction
    fun updateData(newList: List<FirmwarePackDto>) {
        deleteAll()
        insertAll(newList)
    }

    @Query("SELECT * FROM FIRMWARE_PACKS_LIST")
    fun getAll(): List<FirmwarePackDto>?
}
