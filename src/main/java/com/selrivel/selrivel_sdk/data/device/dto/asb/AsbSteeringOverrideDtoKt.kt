/*
 * Maps overcurrent and config DTOs: overcurrent passes through unchanged, while readCfg and
 * applyCfg both parse through SteeringOverrideState.valueOf.
 */
package com.selrivel.selrivel_sdk.data.device.dto.asb

import com.selrivel.selrivel_sdk.model.SteeringOverrideState

internal fun AsbOvercurrentDto.asExternalModel() = overcurrent

internal fun AsbReadConfigDto.asInternalModel() = SteeringOverrideState.valueOf(readCfg)

internal fun AsbApplyConfigDto.asInternalModel() = SteeringOverrideState.valueOf(applyCfg)
