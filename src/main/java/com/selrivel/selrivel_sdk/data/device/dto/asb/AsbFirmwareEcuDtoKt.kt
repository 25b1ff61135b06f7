/*
 * Converts an ECU firmware DTO into either its update status or a firmware description with a
 * parsed version.
 */
package com.selrivel.selrivel_sdk.data.device.dto.asb

import com.selrivel.selrivel_sdk.model.FirmwareEcu
import com.selrivel.selrivel_sdk.model.FirmwareUpdateStatus
import com.selrivel.model.FirmwareVersion

/**
 * Reads only the status string; the version, compile and partition fields are dropped.
 */
fun AsbFirmwareEcuDto.asInternalModel(): FirmwareUpdateStatus {
    return FirmwareUpdateStatus.valueOf(status)
}

fun AsbFirmwareEcuDto.asExternalModel(): FirmwareEcu {
    return FirmwareEcu(
        version = FirmwareVersion.parse(fwVersion),
        compileTime = compileTime,
        compileDate = compileDate,
        partitionName = partitionName
    )
}
