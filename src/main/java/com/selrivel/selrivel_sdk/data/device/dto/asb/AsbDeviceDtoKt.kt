/*
 * Builds a Device from the serial number and from the type string parsed by
 * DeviceType.valueOfString.
 */
@file:JvmName("AsbDeviceDtoKt")

package com.selrivel.selrivel_sdk.data.device.dto.asb

import com.selrivel.selrivel_sdk.model.Device
import com.selrivel.model.DeviceType

fun AsbDeviceDto.asExternalModel() = Device(
    serialNumber,
    DeviceType.valueOfString(type)
)
