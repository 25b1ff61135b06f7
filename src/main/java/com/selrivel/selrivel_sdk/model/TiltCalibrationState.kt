package com.selrivel.selrivel_sdk.model

/**
 * Entries follow the calibration sequence: step 1, then step 2, then final success.
 */
enum class TiltCalibrationState {
    DISABLED,

    STEP_1_IN_PROGRESS,             // When calibration is started

    // Step 1
    STEP_1_SUCCESS,       // Ready to go to step 2
    STEP_1_FAIL,          // Failed step 1

    // Step 2
    STEP_2_IN_PROGRESS,   // Calibration is running
    STEP_2_FAIL,          // Step 2 failed

    // Final calibration (after step 2)
    CALIBRATION_SUCCESS,    // Calibration completed successfully
}
