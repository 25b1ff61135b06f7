/*
 * Builds a Device from the DTO, and DeviceType.valueOfString turns the raw mode string into a
 * DeviceType.
 */
package com.selrivel.selrivel_sdk.data.device.dto.l2

import com.selrivel.selrivel_sdk.model.Device
import com.selrivel.model.DeviceType

internal fun L2DeviceDto.asExternalModel() = Device(
    serialNumber = this.serialNumber,
    type = DeviceType.valueOfString(this.type)
)
