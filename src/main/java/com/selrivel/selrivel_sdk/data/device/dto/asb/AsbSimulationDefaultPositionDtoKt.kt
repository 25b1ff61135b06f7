/*
 * Takes the default latitude and longitude from the simulation position DTO as a Point and ignores
 * the reset_pos value.
 */
package com.selrivel.selrivel_sdk.data.device.dto.asb

import com.selrivel.selrivel_sdk.model.Point

fun AsbSimulationDefaultPositionDto.asExternalModel(): Point {
    return Point(
        latitude = defaultLatitude,
        longitude = defaultLongitude
    )
}
