/*
 * Builds a HeadingCalibration by mapping the state string through valueOfString and the error
 * integer through HeadingCalibrationError.valueOf.
 */
package com.selrivel.selrivel_sdk.data.device.dto.asb

import com.selrivel.selrivel_sdk.model.HeadingCalibration
import com.selrivel.selrivel_sdk.model.HeadingCalibrationError
import com.selrivel.selrivel_sdk.model.HeadingCalibrationState

fun AsbHeadingCalibrationStateDto.asExternalModel(): HeadingCalibration {
    return HeadingCalibration(
        state = HeadingCalibrationState.valueOfString(state),
        error = HeadingCalibrationError.valueOf(error)
    )
}
