/*
 * Wraps the tilt state's "on" or "off" string in an AsbTiltStateDto inside an EcuDto envelope.
 */
package com.selrivel.selrivel_sdk.model

import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbTiltStateDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.EcuDto

internal fun TiltState.asAsbDeviceDto(): EcuDto<AsbTiltStateDto> = EcuDto(
    AsbTiltStateDto(
        state = this.state
    )
)
