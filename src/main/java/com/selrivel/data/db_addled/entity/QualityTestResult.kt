/*
 * Defines the stored row for one quality test run of a device. Each field carries the same
 * snake_case name for its table column and its Gson JSON key, so one object can be parsed from
 * JSON and saved to Room without mapping. Rows are read newest first by test_pass_time.
 */
package com.selrivel.data.db_addled.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 *  Data class for test result table, which is saved to the ROOM cache
 */
@Entity(tableName = "QUALITY_TEST_RESULTS")
class QualityTestResult(
    @SerializedName("device_id")
    @ColumnInfo(name = "device_id")
    val deviceId: String,

    @SerializedName("test_name")
    @ColumnInfo(name = "test_name")
    val testName: String,

    @SerializedName("test_packet_count")
    @ColumnInfo(name = "test_packet_count")
    val testPacketCount: Int,

    @SerializedName("test_status")
    @ColumnInfo(name = "test_status")
    val testStatus: String?,

    @SerializedName("test_pass")
    @ColumnInfo(name = "test_pass")
    val testPass: Int,

    @SerializedName("test_pass_time")
    @ColumnInfo(name = "test_pass_time")
    val testPassTime: Long,

    @SerializedName("test_value_long")
    @ColumnInfo(name = "test_value_long")
    val testValueLong: Long,

    @SerializedName("test_value_string")
    @ColumnInfo(name = "test_value_string")
    val testValueString: String) {

    /**
     * Null lets SQLite assign the next key on insert. Room does not write that key back into this
     * object; it comes back as insert's Long result.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int? = null
}
