/*
 * Room type converter that stores a string list as one semicolon-joined text column and splits it
 * back; null stays null both ways.
 */
package com.selrivel.data.db_addled.entity

import androidx.room.TypeConverter

class RolloutPartListConverter {
    @TypeConverter
    fun fromPartList(list: List<String>?): String? {
        return list?.joinToString(SEPARATOR)
    }

    @TypeConverter
    fun toPartList(text: String?): List<String>? {
        return text?.split(SEPARATOR)
    }

    companion object {
        private const val SEPARATOR: String = ";"
    }
}
