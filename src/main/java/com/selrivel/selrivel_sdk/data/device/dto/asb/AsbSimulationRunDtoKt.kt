/*
 * Maps the simulation run string to an ActivationState through valueOfString.
 */
package com.selrivel.selrivel_sdk.data.device.dto.asb

import com.selrivel.selrivel_sdk.model.ActivationState

internal fun AsbSimulationRunDto.asExternalModel() = ActivationState.valueOfString(isRunning)
