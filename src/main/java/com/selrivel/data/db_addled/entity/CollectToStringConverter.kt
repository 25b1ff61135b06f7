package com.selrivel.data.db_addled.entity

import androidx.room.TypeConverter

/**
 * Stores a string list as one ","-joined string (NtripPreset's region and rollout parts). An empty
 * string reads back as an empty list.
 */
class CollectToStringConverter {
    @TypeConverter
    fun fromCollection(list: List<String>): String {
        return list.joinToString(SEPARATOR)
    }

    @TypeConverter
    fun toCollection(text: String): List<String> {
        return if (text.isEmpty()) emptyList() else text.split(SEPARATOR)
    }

    companion object {
        private const val SEPARATOR: String = ","
    }
}
