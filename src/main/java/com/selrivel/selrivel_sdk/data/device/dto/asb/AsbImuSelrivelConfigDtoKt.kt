/*
 * Passes the three Float filter values unchanged into ImuSelrivelConfig; no range check happens
 * here.
 */
package com.selrivel.selrivel_sdk.data.device.dto.asb

import com.selrivel.selrivel_sdk.model.ImuSelrivelConfig

fun AsbImuSelrivelConfigDto.asExternalModel(): ImuSelrivelConfig {
    return ImuSelrivelConfig(
        filterRoll = filterRoll,
        filterPitch = filterPitch,
        filterYaw = filterYaw
    )
}
