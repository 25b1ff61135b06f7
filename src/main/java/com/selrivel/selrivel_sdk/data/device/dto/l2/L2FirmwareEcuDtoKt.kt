/*
 * Reads a firmware entry in two ways. asInternalModel turns the status code into
 * FirmwareUpdateStatus, and asExternalModel turns the rest into FirmwareEcu with a parsed version.
 */
package com.selrivel.selrivel_sdk.data.device.dto.l2

import com.selrivel.selrivel_sdk.model.FirmwareEcu
import com.selrivel.selrivel_sdk.model.FirmwareUpdateStatus
import com.selrivel.model.FirmwareVersion

internal fun L2FirmwareEcuDto.asInternalModel(): FirmwareUpdateStatus {
    return FirmwareUpdateStatus.valueOf(status)
}

/**
 * Status is not carried over, so callers that need it must also call asInternalModel.
 */
internal fun L2FirmwareEcuDto.asExternalModel(): FirmwareEcu {
    return FirmwareEcu(
        version = FirmwareVersion.parse(fwVersion),
        compileTime = compileTime,
        compileDate = compileDate,
        partitionName = partitionName
    )
}
