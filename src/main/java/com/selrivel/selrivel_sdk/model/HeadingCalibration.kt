/*
 * Pairs a heading calibration state with its error value.
 */
package com.selrivel.selrivel_sdk.model

class HeadingCalibration(
    val state: HeadingCalibrationState,
    val error: HeadingCalibrationError
)
