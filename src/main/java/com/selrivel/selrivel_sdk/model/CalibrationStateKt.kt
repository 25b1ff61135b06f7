/*
 * Derives the user-facing TiltCalibrationState from the current raw state together with the
 * previous one, because the raw state alone cannot tell success from failure. The caller must keep
 * the last raw state and pass it in on each update.
 */
@file:JvmName("CalibrationStateKt")

package com.selrivel.selrivel_sdk.model

internal fun CalibrationState.asExternalModel(previousState: CalibrationState): TiltCalibrationState {
        // The outer branch selects on the previous state and the inner branch on the current
        // state. In every branch, a current STEP_1 or STEP_2 maps to its in-progress value.
        return when (previousState) {
            // Previous IDLE and previous DISABLED produce identical mappings, and in both a
            // current IDLE is reported as STEP_1_SUCCESS.
            CalibrationState.IDLE ->
                when (this) {
                    CalibrationState.DISABLED -> TiltCalibrationState.DISABLED
                    CalibrationState.STEP_1 -> TiltCalibrationState.STEP_1_IN_PROGRESS
                    CalibrationState.IDLE -> TiltCalibrationState.STEP_1_SUCCESS
                    CalibrationState.STEP_2 -> TiltCalibrationState.STEP_2_IN_PROGRESS
                }
            CalibrationState.DISABLED ->
                when (this) {
                    CalibrationState.DISABLED -> TiltCalibrationState.DISABLED
                    CalibrationState.STEP_1 -> TiltCalibrationState.STEP_1_IN_PROGRESS
                    CalibrationState.IDLE -> TiltCalibrationState.STEP_1_SUCCESS
                    CalibrationState.STEP_2 -> TiltCalibrationState.STEP_2_IN_PROGRESS
                }
            // After STEP_1, moving to DISABLED is reported as STEP_1_FAIL and moving to IDLE as
            // STEP_1_SUCCESS.
            CalibrationState.STEP_1 ->
                when (this) {
                    CalibrationState.DISABLED -> TiltCalibrationState.STEP_1_FAIL
                    CalibrationState.STEP_1 -> TiltCalibrationState.STEP_1_IN_PROGRESS
                    CalibrationState.IDLE -> TiltCalibrationState.STEP_1_SUCCESS
                    CalibrationState.STEP_2 -> TiltCalibrationState.STEP_2_IN_PROGRESS
                }
            // After STEP_2 the meanings flip: DISABLED gives CALIBRATION_SUCCESS, while IDLE gives
            // STEP_2_FAIL. For example, previous STEP_2 with current DISABLED yields
            // CALIBRATION_SUCCESS.
            CalibrationState.STEP_2 ->
                when (this) {
                    CalibrationState.DISABLED -> TiltCalibrationState.CALIBRATION_SUCCESS
                    CalibrationState.STEP_1 -> TiltCalibrationState.STEP_1_IN_PROGRESS
                    CalibrationState.IDLE -> TiltCalibrationState.STEP_2_FAIL
                    CalibrationState.STEP_2 -> TiltCalibrationState.STEP_2_IN_PROGRESS
                }
    }
}
