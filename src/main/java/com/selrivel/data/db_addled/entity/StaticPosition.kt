/*
 * Room table row for a named, timestamped latitude, longitude and altitude point tied to a device
 * id.
 */
package com.selrivel.data.db_addled.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "AddledDatabaseStaticPosition",
)
class StaticPosition(
    val deviceId: String,
    val latitude: Double,
    val longitude: Double,
    val altitude: Double,
    var name: String,
    var createDate: Long,
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0
)
