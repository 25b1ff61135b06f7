package com.selrivel.selrivel_sdk.data.device.dto.asb

import com.google.gson.annotations.SerializedName

/**
 * ASB simulation drive data
 * @property driveDistance - Drive distance
 */
class AsbSimulationDriveDistanceDto(
    @SerializedName("drive_distance")
    val driveDistance: Double
)
