/*
 * Carries one firmware pack's raw fields; because every property has a default, Kotlin also
 * generates a no-argument constructor.
 */
package com.selrivel.data.firebase.dto

data class FirmwarePackL2Dto(
    val file_name: String = "",
    val fw_version: String = "",
    val partition_name: String = "",
    val release_notes: String = "",
    val rolloutPartList: List<String> = listOf(),
    val bannedList: List<String> = listOf(),
    val rolloutStatus: String = "",
    val url: String = "",
)
