/*
 * Skips the wrapper and delegates to the inner state DTO's mapper.
 */
package com.selrivel.selrivel_sdk.data.device.dto.asb

import com.selrivel.selrivel_sdk.model.HeadingCalibration

fun AsbHeadingCalibrationStateWrapperDto.asExternalModel(): HeadingCalibration {
    return state.asExternalModel()
}
