/*
 * Wraps the steering state's integer code in an AsbSteeringStateDto inside an EcuDto envelope.
 */
package com.selrivel.selrivel_sdk.model

import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbSteeringStateDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.EcuDto

internal fun SteeringState.asAsbDeviceDto() = EcuDto(
    AsbSteeringStateDto(
        steeringState = this.state,
    )
)
