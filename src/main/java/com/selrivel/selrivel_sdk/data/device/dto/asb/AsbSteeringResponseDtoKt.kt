/*
 * Unwraps the steering response DTO to its bare Int hduKv value.
 */
package com.selrivel.selrivel_sdk.data.device.dto.asb

internal fun AsbSteeringResponseDto.asExternalModel() = hduKv
