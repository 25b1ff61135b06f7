package com.selrivel.selrivel_sdk.data.device.dto.asb

import com.google.gson.annotations.SerializedName

/**
 * ASB status flags
 */
class AsbStatusFlagsDto(
    @SerializedName("status_flags")
    val flags: String
)
