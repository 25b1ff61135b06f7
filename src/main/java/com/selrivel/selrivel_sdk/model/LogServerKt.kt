/*
 * Converts a log server setting into two device DTO forms, a bare L2 DTO and an ECU-wrapped Asb
 * DTO, both with ip and port unchanged.
 */
package com.selrivel.selrivel_sdk.model

import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbLogServerDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.EcuDto
import com.selrivel.selrivel_sdk.data.device.dto.l2.L2LogServerDto

internal fun LogServer.asL2DeviceDto(): L2LogServerDto {
    return L2LogServerDto(ip, port)
}

internal fun LogServer.asAsbDeviceDto(): EcuDto<AsbLogServerDto> {
    return EcuDto(AsbLogServerDto(ip, port))
}
