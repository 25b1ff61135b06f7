/*
 * Maps the integer steer_algo_act code to Algorithm through Algorithm.valueOf.
 */
package com.selrivel.selrivel_sdk.data.device.dto.asb

import com.selrivel.selrivel_sdk.model.Algorithm

internal fun AsbSteeringAlgorithmDto.asExternalModel() = Algorithm.valueOf(steeringAlgorithm)
