/*
 * Room table row for a device reached at an IP address, with optional type and a status-flag
 * string.
 */
package com.selrivel.data.db_addled.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "AddledDatabaseDevice",
    indices = [Index(value = ["deviceId"], unique = true)]
)
class StoredDevice(
    val deviceId: String?,
    val ip: String,
    val type: String? = null,
    var statusFlags: String = ""
) {
    /**
     * Null until Room inserts the row and generates the key.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int? = null
}
