/*
 * Firebase record for one firmware pack with its partition, rollout lists and status. Every field
 * has a default, so a no-argument constructor exists for deserialization.
 */
package com.selrivel.data.firebase.dto

data class FirmwarePackAsbEcuDto(
    val fileName: String = "",
    val firmwareVersion: String = "",
    val partitionName: String = "",
    val releaseNotes: String = "",
    val rolloutPartList: List<String> = emptyList(),
    val bannedList: List<String> = emptyList(),
    val rolloutStatus: String = "",
    val updateJson: String = "",
    val url: String = ""
)
