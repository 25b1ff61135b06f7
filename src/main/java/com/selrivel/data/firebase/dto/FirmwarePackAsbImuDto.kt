/*
 * Firebase firmware-pack record like the Ecu one but without partitionName or updateJson; defaults
 * allow no-argument construction.
 */
package com.selrivel.data.firebase.dto

data class FirmwarePackAsbImuDto(
    val fileName: String = "",
    val firmwareVersion: String = "",
    val releaseNotes: String = "",
    val rolloutPartList: List<String> = emptyList(),
    val bannedList: List<String> = emptyList(),
    val rolloutStatus: String = "",
    val url: String = ""
)
