/*
 * Room row describing one firmware pack.
 */
package com.selrivel.data.db_addled.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * With autoGenerate false, packs left at the default id 0 overwrite each other under REPLACE
 * inserts.
 */
@Entity(tableName = "FIRMWARE_PACKS_LIST")
data class FirmwarePackDto(
    @PrimaryKey(autoGenerate = false)
    val id: Long = 0L,
    val fwVersion: String?,
    val url: String?,
    val partitionName: String?,
    val isActive: Boolean?,
    val releaseNotes: String?,
    val fileName: String?,
    val rolloutStatus: String?,
    val rolloutPartList: List<String>?
)
