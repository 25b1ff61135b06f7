/*
 * Converts a heading calibration command into its device transfer form.
 */
package com.selrivel.selrivel_sdk.model

import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbHeadingCalibrationCommandDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbHeadingCalibrationCommandWrapperDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.EcuDto

internal fun HeadingCalibrationCommand.asDeviceDto(): EcuDto<AsbHeadingCalibrationCommandWrapperDto> {
    // Only the step is carried; it is nested as command, then wrapper, then ECU envelope.
    return EcuDto(AsbHeadingCalibrationCommandWrapperDto(AsbHeadingCalibrationCommandDto(step)))
}
