/*
 * Maps an ASB point DTO to the SDK Point by copying latitude and longitude unchanged.
 */
package com.selrivel.selrivel_sdk.data.device.dto.asb

import com.selrivel.selrivel_sdk.model.Point

fun AsbPointDto.asExternalModel(): Point {
    return Point(
        latitude = latitude,
        longitude = longitude
    )
}
