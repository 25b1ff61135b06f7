/*
 * Maps the u_turn string, held in isRunning, to an ActivationState.
 */
package com.selrivel.selrivel_sdk.data.device.dto.asb

import com.selrivel.selrivel_sdk.model.ActivationState

internal fun AsbSimulationUTurnDto.asExternalModel() = ActivationState.valueOfString(isRunning)
