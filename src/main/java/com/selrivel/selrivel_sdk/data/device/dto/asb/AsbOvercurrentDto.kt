package com.selrivel.selrivel_sdk.data.device.dto.asb

import com.google.gson.annotations.SerializedName

/**
 * ASB Overcurrent model
 * @property overcurrent - Overcurrent
 */
class AsbOvercurrentDto(
    @SerializedName("overcurrent")
    val overcurrent: Int
)
