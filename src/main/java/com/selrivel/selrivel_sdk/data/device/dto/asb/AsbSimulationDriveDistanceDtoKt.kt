/*
 * Unwraps the simulated drive distance from its DTO as a plain Double.
 */
package com.selrivel.selrivel_sdk.data.device.dto.asb

fun AsbSimulationDriveDistanceDto.asExternalModel(): Double {
    return driveDistance
}
