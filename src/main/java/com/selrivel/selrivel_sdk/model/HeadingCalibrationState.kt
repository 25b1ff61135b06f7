/*
 * Maps device heading calibration state strings to named states.
 */
package com.selrivel.selrivel_sdk.model

enum class HeadingCalibrationState(val state: String) {
    /**
     * IDLE matches the string "disabled", not "idle".
     */
    IDLE("disabled"),
    IN_PROGRESS("in_progress"),
    FAILED("failed"),
    ;

    companion object {
        fun valueOfString(value: String): HeadingCalibrationState {
            // The match is exact and case-sensitive; unknown strings throw.
            return entries.firstOrNull { it.state == value }
                ?: throw IllegalArgumentException("Unknown heading state: $value")
        }
    }
}
