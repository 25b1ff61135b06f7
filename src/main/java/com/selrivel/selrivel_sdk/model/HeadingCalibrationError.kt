/*
 * Maps numeric heading calibration error codes from the device to named errors.
 */
package com.selrivel.selrivel_sdk.model

enum class HeadingCalibrationError(val value: Int) {
    NONE(0),
    MANUAL_ABORT(1),
    SPEED_LOW(2),
    SPEED_HIGH(3),
    REFERENCE_HIGH_DEVIATION(4),
    CALIBRATED_HIGH_DEVIATION(5),
    OTHER(6),
    ;

    companion object {
        fun valueOf(value: Int): HeadingCalibrationError {
            // Codes outside 0..6 throw instead of mapping to OTHER; for example, 7 fails.
            return entries.firstOrNull { it.value == value }
                ?: throw IllegalArgumentException("Unknown heading error: $value")
        }
    }
}
