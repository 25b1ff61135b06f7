/*
 * Builds WheelCalibration from the DTO. The maximum steer angle is copied as is, and the steer
 * scale is passed through format.
 */
package com.selrivel.selrivel_sdk.data.device.dto.asb

import com.selrivel.selrivel_sdk.model.WheelCalibration
import com.selrivel.selrivel_sdk.utils.format

/**
 * Digit count given to format for steer scale.
 */
const val DIGITS_AFTER_COMMA = 5

internal fun AsbWheelCalibrationDto.asExternalModel(): WheelCalibration {
    return WheelCalibration(
        maxSteerAngle = maxSteerAngle,
        steerScale = steerScale.format(DIGITS_AFTER_COMMA)
    )
}
