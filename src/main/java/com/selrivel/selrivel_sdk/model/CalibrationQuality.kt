/*
 * Maps the integer calibration quality codes 0 to 3 to named levels.
 */
package com.selrivel.selrivel_sdk.model

enum class CalibrationQuality(val quality: Int) {
    NONE(0x00),
    BAD(0x01),
    GOOD(0x02),
    BEST(0x03);

    companion object {
        @JvmStatic
        fun valueOf(value: Int): CalibrationQuality {
            values().forEach {
                if (it.quality == value) {
                    return it
                }
            }
            throw IllegalArgumentException("Unknown calibration quality: $value")
        }
    }
}
