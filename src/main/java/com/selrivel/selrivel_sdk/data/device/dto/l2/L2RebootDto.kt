/*
 * Builds the reboot request body, whose one JSON key carries the delay as a string.
 */
package com.selrivel.selrivel_sdk.data.device.dto.l2

import com.google.gson.annotations.SerializedName

private const val DELAY_BEFORE_REBOOT = "500"

class L2RebootDto(
    @SerializedName("set_device_reboot")
    val delay: String = DELAY_BEFORE_REBOOT
)
