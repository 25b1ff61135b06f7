/*
 * Maps step numbers to calibration commands, 0 to CANCEL and 1 to START. Unlike
 * FirmwareUpdateStatus, an unknown number throws instead of falling back to a default.
 */
package com.selrivel.selrivel_sdk.model

enum class HeadingCalibrationCommand(val step: Int) {
    CANCEL(0),
    START(1);

    companion object {
        /**
         * Throws IllegalArgumentException for any value other than 0 or 1, for example 2.
         */
        fun valueOf(value: Int): HeadingCalibrationCommand {
            val step = HeadingCalibrationCommand.values().firstOrNull { it.step == value }
            return step ?: throw IllegalArgumentException("Unknown calibration step: $value")
        }
    }
}
