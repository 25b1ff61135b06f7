/*
 * Holds integer calibration commands, where 0 stops calibration and 1 and 2 select a step.
 */
package com.selrivel.selrivel_sdk.model

enum class CalibrationStep(val step: Int) {
    STOP(0x00),
    STEP_1(0x01),
    STEP_2(0x02);

    companion object {
        /**
         * Any code other than 0, 1 or 2 throws IllegalArgumentException rather than falling back
         * to a default.
         */
        fun valueOf(value: Int): CalibrationStep {
            values().forEach {
                if (it.step == value) {
                    return it
                }
            }
            throw IllegalArgumentException("Unknown calibration step: $value")
        }
    }
}
