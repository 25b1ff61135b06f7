/*
 * Room queries for saved NTRIP presets, adding lookup by id and in-place update.
 */
package com.selrivel.data.db_addled.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Update
import com.selrivel.data.db_addled.entity.NtripPreset

@Dao
interface NtripProviderDao : BaseDao<NtripPreset> {
    @Query("SELECT * FROM NTRIP_PROVIDER")
    fun getAll(): List<NtripPreset>

    @Query("SELECT * FROM NTRIP_PROVIDER WHERE id = :ntripProviderId")
    fun getById(ntripProviderId: Int): NtripPreset

    /**
     * Matches rows by primary key id and, unlike insert, adds no missing rows.
     */
    @Update
    fun update(ntripProvider: NtripPreset)
}
