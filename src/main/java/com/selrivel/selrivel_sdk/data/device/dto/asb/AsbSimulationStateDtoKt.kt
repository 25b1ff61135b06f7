/*
 * Maps the full simulation state DTO to SimulationState, copying numeric fields unchanged and
 * parsing the run and u_turn strings with ActivationState.valueOfString.
 */
package com.selrivel.selrivel_sdk.data.device.dto.asb

import com.selrivel.selrivel_sdk.model.ActivationState
import com.selrivel.selrivel_sdk.model.SimulationState

internal fun AsbSimulationStateDto.asExternalModel() = SimulationState(
    speed = speed,
    wheelRation = wheelsRatio,
    state = ActivationState.valueOfString(isRunning),
    defaultLatitude = defaultLatitude,
    defaultLongitude = defaultLongitude,
    isUTurnEnabled = ActivationState.valueOfString(isUTurnEnabled),
    driveDistance = driveDistance
)
