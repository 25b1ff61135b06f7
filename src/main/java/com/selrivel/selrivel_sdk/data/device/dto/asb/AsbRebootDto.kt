package com.selrivel.selrivel_sdk.data.device.dto.asb

import com.google.gson.annotations.SerializedName

/**
 * ASB reboot model
 * @property delay - Delay before rebooting (defaults to 500)
 */
class AsbRebootDto(
    @SerializedName("set_device_reboot")
    val delay: String = "500"
)
