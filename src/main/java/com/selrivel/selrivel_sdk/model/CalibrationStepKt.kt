/*
 * Converts a calibration step command into its EcuDto device payload and into the matching
 * internal CalibrationState.
 */
@file:JvmName("CalibrationStepKt")

package com.selrivel.selrivel_sdk.model

import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbTiltCalibrationStepDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.EcuDto

internal fun CalibrationStep.asDeviceDto(): EcuDto<AsbTiltCalibrationStepDto> {
    return EcuDto(AsbTiltCalibrationStepDto(step))
}

/**
 * STOP maps to DISABLED, not IDLE. Because the when is exhaustive, adding a step will not compile
 * until that step is mapped here.
 */
internal fun CalibrationStep.asInternalModel(): CalibrationState {
    return when (this) {
        CalibrationStep.STOP -> CalibrationState.DISABLED
        CalibrationStep.STEP_1 -> CalibrationState.STEP_1
        CalibrationStep.STEP_2 -> CalibrationState.STEP_2
    }
}
