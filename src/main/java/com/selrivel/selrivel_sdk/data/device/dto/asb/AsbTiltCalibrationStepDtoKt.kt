/*
 * Maps the integer tilt_cal step to CalibrationStep through CalibrationStep.valueOf.
 */
package com.selrivel.selrivel_sdk.data.device.dto.asb

import com.selrivel.selrivel_sdk.model.CalibrationStep

internal fun AsbTiltCalibrationStepDto.asExternalModel() = CalibrationStep.valueOf(step)
