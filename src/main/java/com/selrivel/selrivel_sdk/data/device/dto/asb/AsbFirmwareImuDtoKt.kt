/*
 * Turns an IMU firmware DTO's version string into a parsed firmware version.
 */
package com.selrivel.selrivel_sdk.data.device.dto.asb

import com.selrivel.model.FirmwareVersion

fun AsbFirmwareImuDto.asExternalModel(): FirmwareVersion {
    return FirmwareVersion.parse(version)
}
