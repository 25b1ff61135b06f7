/*
 * Turns this record into FirmwarePack through the same conversions as the Ecu mapper.
 */
package com.selrivel.data.firebase.dto

import com.selrivel.data.model.FirmwarePack
import com.selrivel.data.model.FirmwarePackStatus
import com.selrivel.model.FirmwareVersion

/**
 * updateJson is not passed, so FirmwarePack's own default for it applies.
 */
fun FirmwarePackAsbImuDto.asExternalModel() =
    FirmwarePack(
        fileName = this.fileName,
        versionName = this.firmwareVersion,
        versionCode = FirmwareVersion.parse(this.firmwareVersion),
        releaseNotes = FirmwarePack.splitReleaseNotes(this.releaseNotes),
        rolloutPartList = this.rolloutPartList,
        bannedList = this.bannedList,
        rolloutStatus = FirmwarePackStatus.valueOfString(this.rolloutStatus),
        url = this.url
    )
