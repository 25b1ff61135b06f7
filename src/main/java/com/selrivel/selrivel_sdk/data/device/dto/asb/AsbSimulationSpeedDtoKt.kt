/*
 * Unwraps the simulation speed DTO to its bare Double speed value.
 */
package com.selrivel.selrivel_sdk.data.device.dto.asb

internal fun AsbSimulationSpeedDto.asExternalModel() = speed
