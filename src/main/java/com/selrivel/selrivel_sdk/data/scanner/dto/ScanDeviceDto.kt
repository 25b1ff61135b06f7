package com.selrivel.selrivel_sdk.data.scanner.dto

import com.selrivel.model.DeviceType
import com.selrivel.model.SelrivelDevice

/**
 * Serial, type and version stay raw strings until asExternalModel, which uppercases the serial.
 */
class ScanDeviceDto(
    val serialNumber: String,
    val type: String,
    val version: VersionDto = VersionDto()
)

// A device reached at the factory address is flagged as using the default address
internal fun ScanDeviceDto.asExternalModel(deviceIp: String) = SelrivelDevice(
    deviceIp = deviceIp,
    deviceId = serialNumber.uppercase(),
    type = DeviceType.valueOfString(type),
    isServiceMode = deviceIp == "192.168.0.1",
    apiVersion = version.asExternalModel()
)
