/*
 * Maps the calibration state strings to a four-state internal model.
 */
package com.selrivel.selrivel_sdk.model

enum class CalibrationState(val state: String) {
    DISABLED("disabled"),
    STEP_1("step1"),
    STEP_2("step2"),
    IDLE("idle");

    companion object {
        /**
         * Matches the state string exactly and case-sensitively, so "step1" gives STEP_1, while
         * "Step1" or any unlisted string throws IllegalArgumentException.
         */
        fun valueOfString(value: String): CalibrationState {
            CalibrationState.values().forEach {
                if (it.state == value) {
                    return it
                }
            }
            throw IllegalArgumentException("Unknown calibration state: $value")
        }
    }
}
