/*
 * Wraps wheel calibration in an EcuDto, passing maxSteerAngle unchanged and steerScale through the
 * format helper with argument 5.
 */
package com.selrivel.selrivel_sdk.model

import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbWheelCalibrationDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.EcuDto
import com.selrivel.selrivel_sdk.utils.format

internal fun WheelCalibration.asDeviceDto() : EcuDto<AsbWheelCalibrationDto> = EcuDto(
    AsbWheelCalibrationDto(
        maxSteerAngle = maxSteerAngle,
        steerScale = steerScale.format(5)
    )
)
