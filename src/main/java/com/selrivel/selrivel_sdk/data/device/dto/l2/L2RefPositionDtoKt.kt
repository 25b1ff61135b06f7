/*
 * Converts the string-encoded reference position into a ReferencePosition by parsing each field
 * and dividing it by a fixed factor.
 */
package com.selrivel.selrivel_sdk.data.device.dto.l2

import com.selrivel.selrivel_sdk.model.ReferencePosition

/**
 * Example: latitude "473977420" becomes 47.397742, and height "12345" becomes 123.45 after
 * dividing by 100.
 */
private const val LOCATION_CONVERT_FACTOR = 10_000_000
private const val LOCATION_CONVERT_HEIGHT_FACTOR = 100

internal fun L2RefPositionDto.asExternalModel(): ReferencePosition {
    return ReferencePosition(
        latitude = fixedLatitude.toDouble() / LOCATION_CONVERT_FACTOR,
        longitude = fixedLongitude.toDouble() / LOCATION_CONVERT_FACTOR,
        height =  fixedHeight.toDouble() / LOCATION_CONVERT_HEIGHT_FACTOR
    )
}
