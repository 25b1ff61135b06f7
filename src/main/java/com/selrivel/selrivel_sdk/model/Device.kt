/*
 * Identifies a device by serial number and type and converts it into the flat L2 form or the
 * nested ASB form. Both forms carry the type as its toString() text.
 */
package com.selrivel.selrivel_sdk.model

import com.selrivel.model.DeviceType
import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbDeviceDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.EcuDto
import com.selrivel.selrivel_sdk.data.device.dto.l2.L2DeviceDto

data class Device(
    val serialNumber: String,
    val type: DeviceType
)

internal fun Device.asL2DeviceDto(): L2DeviceDto =
    L2DeviceDto(
        serialNumber = serialNumber,
        type = type.toString()
    )

/**
 * The ASB form holds the same two fields as L2, but nested inside an EcuDto wrapper.
 */
internal fun Device.asAsbDeviceDto(): EcuDto<AsbDeviceDto> =
    EcuDto(
        nesting = AsbDeviceDto(
            serialNumber = serialNumber,
            type = type.toString()
        )
    )
