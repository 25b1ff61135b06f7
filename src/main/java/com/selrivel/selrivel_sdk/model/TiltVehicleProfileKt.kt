/*
 * Copies all five tilt profile fields unchanged into an AsbTiltVehicleProfileDto wrapped in an
 * EcuDto, so a new profile field must be mapped here too.
 */
package com.selrivel.selrivel_sdk.model

import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbTiltVehicleProfileDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.EcuDto

internal fun TiltVehicleProfile.asDeviceDto(): EcuDto<AsbTiltVehicleProfileDto> =
    EcuDto(
        AsbTiltVehicleProfileDto(
            wheelBase = wheelBase,
            trackWidth = trackWidth,
            offsetLeftToRight = offsetLeftToRight,
            offsetBackToFront = offsetBackToFront,
            offsetHeight = offsetHeight,
        )
    )
