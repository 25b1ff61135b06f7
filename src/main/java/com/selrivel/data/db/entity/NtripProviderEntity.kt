/*
 * Room table row for one NTRIP provider connection; an id of 0 lets Room generate the key on
 * insert.
 */
package com.selrivel.data.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class NtripProviderEntity(
    @PrimaryKey(autoGenerate = true)
    val id : Int = 0,
    val name : String,
    val createDate : Long,
    val urlAddress : String,
    val ipAddress : String,
    val addressType : Int,
    val port : Int,
    val mountpoint : String,
    val login : String,
    val password : String
)
