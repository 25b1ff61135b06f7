package com.selrivel.selrivel_sdk.data.device.dto.asb

import com.selrivel.selrivel_sdk.model.SteeringOverrideState
import com.google.gson.annotations.SerializedName

/**
 * ASB get steering configuration request
 */
class AsbReadConfigDto(
    @SerializedName("read_cfg")
    val readCfg: Int = SteeringOverrideState.IN_PROGRESS.value
)
