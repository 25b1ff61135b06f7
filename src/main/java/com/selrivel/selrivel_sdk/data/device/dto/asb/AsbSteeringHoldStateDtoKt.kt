/*
 * Maps the steering_hold_en string to SteeringHoldState through its valueOfString parser.
 */
package com.selrivel.selrivel_sdk.data.device.dto.asb

import com.selrivel.selrivel_sdk.model.SteeringHoldState

internal fun AsbSteeringHoldStateDto.asExternalModel() = SteeringHoldState.valueOfString(steeringHold)
