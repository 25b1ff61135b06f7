/*
 * Copies all five values of the tilt profile DTO one to one into TiltVehicleProfile, with no
 * scaling or rounding.
 */
package com.selrivel.selrivel_sdk.data.device.dto.asb

import com.selrivel.selrivel_sdk.model.TiltVehicleProfile

internal fun AsbTiltVehicleProfileDto.asExternalModel(): TiltVehicleProfile {
    return TiltVehicleProfile(
        wheelBase = wheelBase,
        trackWidth = trackWidth,
        offsetLeftToRight = offsetLeftToRight,
        offsetBackToFront = offsetBackToFront,
        offsetHeight = offsetHeight
    )
}
