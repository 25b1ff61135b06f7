/*
 * Converts distance PID parameters into the ECU-wrapped Asb device DTO.
 */
package com.selrivel.selrivel_sdk.model

import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbPidDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.EcuDto

internal fun PID.asAsbDeviceDto(): EcuDto<AsbPidDto> {
    // Named arguments copy all six values, so a reordered DTO constructor cannot swap gains.
    return EcuDto(
        AsbPidDto(
            distKh = distKh,
            distPidKd = distPidKd,
            distPidKi = distPidKi,
            distPidKp = distPidKp,
            distPidMin = distPidMin,
            distPidMax = distPidMax,
        ),
    )
}
