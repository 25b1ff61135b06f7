package com.selrivel.data.db_addled.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.selrivel.data.db.entity.NtripProviderEntity

private const val SEPARATOR = ","

/**
 *  Data class for the NTRIP provider table, which is saved to the ROOM cache
 */
@Entity(tableName = "NTRIP_PROVIDER")
data class NtripPreset(
    @PrimaryKey(autoGenerate = true) var id: Int = 0,
    var name: String = "",
    @ColumnInfo(name = "time")
    var createTime: Long = 0,
    var country: String = "",
    var email: String = "",
    var mountPoint: String = "",
    var region: List<String> = emptyList(),
    var registrationLink: String = "",
    var rolloutPartList: List<String> = emptyList(),
    var serverIp: String = "",
    var serverUrl: String = "",
    var addressType: Int = 0,
    var port: String = "",
    var username: String = "",
    var password: String = ""

)

/**
 * Only the connection fields are passed; country, email, region, registration link and rollout
 * parts are not.
 */
fun NtripPreset.asNewEntity(): NtripProviderEntity {
    /**
     * An empty or non-numeric port, including the default empty string, is converted to 0.
     */
    return NtripProviderEntity(
        id,
        name,
        createTime,
        serverUrl,
        serverIp,
        addressType,
        port.toIntOrNull() ?: 0,
        mountPoint,
        username,
        password
    )
}
