/*
 * Converts a SelriVel IMU filter configuration into the ECU-wrapped device DTO, copying roll,
 * pitch and yaw coefficients unchanged.
 */
package com.selrivel.selrivel_sdk.model

import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbImuSelrivelConfigDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.EcuDto

internal fun ImuSelrivelConfig.asDeviceDto(): EcuDto<AsbImuSelrivelConfigDto> {
    return EcuDto(
        AsbImuSelrivelConfigDto(
            filterRoll = filterRoll,
            filterPitch = filterPitch,
            filterYaw = filterYaw,
        ),
    )
}
