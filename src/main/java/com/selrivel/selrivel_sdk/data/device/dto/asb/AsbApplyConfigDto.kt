/*
 * Request body for apply_cfg. By default it carries the integer value of
 * SteeringOverrideState.IN_PROGRESS.
 */
package com.selrivel.selrivel_sdk.data.device.dto.asb

import com.selrivel.selrivel_sdk.model.SteeringOverrideState
import com.google.gson.annotations.SerializedName

class AsbApplyConfigDto(
    @SerializedName("apply_cfg")
    val applyCfg: Int = SteeringOverrideState.IN_PROGRESS.value
)
