/*
 * Converts a WitMotion IMU configuration into its ECU-wrapped device DTO.
 */
package com.selrivel.selrivel_sdk.model

import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbImuWitmotionConfigDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.EcuDto

internal fun ImuWitmotionConfig.asDeviceDto(): EcuDto<AsbImuWitmotionConfigDto> {
    // Band and frequency are sent as their value fields; both filter integers pass through
    // unchanged.
    return EcuDto(
        AsbImuWitmotionConfigDto(
            kFilter = kFilter,
            band = band.value,
            dataFrequency = dataFrequency.value,
            accelerometerFilter = accelerometerFilter,
        ),
    )
}
