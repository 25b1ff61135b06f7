/*
 * Copies wheel base and track width unchanged into an AsbTiltVehicleDimensionsDto wrapped in an
 * EcuDto envelope.
 */
package com.selrivel.selrivel_sdk.model

import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbTiltVehicleDimensionsDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.EcuDto

internal fun VehicleDimensions.asDeviceDto(): EcuDto<AsbTiltVehicleDimensionsDto> =
    EcuDto(
        AsbTiltVehicleDimensionsDto(
            wheelBase = wheelBase,
            trackWidth = trackWidth,
        )
    )
