/*
 * Maps the raw record onto the FirmwarePack model. Text fields pass straight through, release
 * notes are split by FirmwarePack.splitReleaseNotes, and the status string goes through
 * FirmwarePackStatus.valueOfString.
 */
@file:JvmName("FirmwarePackL2DtoKt")

package com.selrivel.data.firebase.dto

import com.selrivel.data.model.FirmwarePack
import com.selrivel.data.model.FirmwarePackStatus
import com.selrivel.model.FirmwareVersion

fun FirmwarePackL2Dto.asExternalModel() = FirmwarePack(
    fileName = file_name,
    versionName = fw_version,
    versionCode = FirmwareVersion.parse(fw_version),
    releaseNotes = FirmwarePack.splitReleaseNotes(release_notes),
    rolloutPartList = rolloutPartList,
    bannedList = bannedList,
    rolloutStatus = FirmwarePackStatus.valueOfString(rolloutStatus),
    url = url,
)
