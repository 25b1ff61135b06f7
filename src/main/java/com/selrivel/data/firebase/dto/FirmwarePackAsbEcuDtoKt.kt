/*
 * Turns the Firebase record into the app's FirmwarePack model, converting text fields on the way.
 * partitionName is not carried over.
 */
package com.selrivel.data.firebase.dto

import com.selrivel.data.model.FirmwarePack
import com.selrivel.data.model.FirmwarePackStatus
import com.selrivel.model.FirmwareVersion

fun FirmwarePackAsbEcuDto.asExternalModel() =
    FirmwarePack(
        fileName = this.fileName,
        versionName = this.firmwareVersion,
        versionCode = FirmwareVersion.parse(this.firmwareVersion),
        releaseNotes = FirmwarePack.splitReleaseNotes(this.releaseNotes),
        rolloutPartList = this.rolloutPartList,
        bannedList = this.bannedList,
        rolloutStatus = FirmwarePackStatus.valueOfString(this.rolloutStatus),
        updateJson = this.updateJson,
        url = this.url

    )
