/*
 * Maps the integer act_ctrl code to SteeringState through SteeringState.valueOf.
 */
package com.selrivel.selrivel_sdk.data.device.dto.asb

import com.selrivel.selrivel_sdk.model.SteeringState

internal fun AsbSteeringStateDto.asExternalModel() = SteeringState.valueOf(steeringState)
