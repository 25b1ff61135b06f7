/*
 * Room row for a named saved position; an id of 0 lets Room generate the key on insert.
 */
package com.selrivel.data.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class StaticPositionEntity (
    @PrimaryKey(autoGenerate = true)
    val id : Int = 0,
    val name : String,
    val createDate : Long,
    val latitude : Double,
    val longitude : Double,
    val altitude : Double,
)
