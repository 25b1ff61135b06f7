/*
 * Parses the tilt_cal string into a CalibrationState through its valueOfString function.
 */
package com.selrivel.selrivel_sdk.data.device.dto.asb

import com.selrivel.selrivel_sdk.model.CalibrationState

internal fun AsbTiltCalibrationStateDto.asInternalModel() = CalibrationState.valueOfString(state)
