/*
 * Unwraps the wheels_ratio DTO to its bare Double ratio.
 */
package com.selrivel.selrivel_sdk.data.device.dto.asb

internal fun AsbSimulationWheelRatioDto.asExternalModel() = wheelRatio
