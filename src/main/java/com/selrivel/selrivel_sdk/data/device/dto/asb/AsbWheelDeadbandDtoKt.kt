/*
 * Unwraps the deadband DTO to its bare Double, with no model type.
 */
package com.selrivel.selrivel_sdk.data.device.dto.asb

internal fun AsbWheelDeadbandDto.asExternalModel(): Double {
    return deadband
}
