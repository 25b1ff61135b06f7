/*
 * Wraps an RtcmSource's state string into the L2 DTO directly, or into the Asb DTO inside an
 * EcuDto; both get the same string.
 */
@file:JvmName("RtcmSourceKt")

package com.selrivel.selrivel_sdk.model

import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbRtcmSourceDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.EcuDto
import com.selrivel.selrivel_sdk.data.device.dto.l2.L2RtcmSourceDto

fun RtcmSource.asL2DeviceDto(): L2RtcmSourceDto {
    return L2RtcmSourceDto(state)
}

fun RtcmSource.asAsbDeviceDto(): EcuDto<AsbRtcmSourceDto> {
    return EcuDto(AsbRtcmSourceDto(state))
}
