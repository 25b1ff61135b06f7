/*
 * Builds VehicleDimensions from the tilt dimensions DTO, copying wheel base and track width
 * unchanged.
 */
package com.selrivel.selrivel_sdk.data.device.dto.asb

import com.selrivel.selrivel_sdk.model.VehicleDimensions

internal fun AsbTiltVehicleDimensionsDto.asExternalModel(): VehicleDimensions {
    return VehicleDimensions(
        wheelBase = wheelBase,
        trackWidth = trackWidth
    )
}
