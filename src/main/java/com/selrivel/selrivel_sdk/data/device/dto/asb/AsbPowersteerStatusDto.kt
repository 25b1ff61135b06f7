/*
 * Gson-mapped power steering status report from the ASB device, with every field kept as a raw
 * string, numeric readings included.
 */
package com.selrivel.selrivel_sdk.data.device.dto.asb

import com.google.gson.annotations.SerializedName

/**
 * The JSON key fw_ver fills firmwareVersion, and the other keys are the snake_case forms of their
 * property names.
 */
class AsbPowersteerStatusDto (
    @SerializedName("position")
    val position: String,

    @SerializedName("speed")
    val speed: String,

    @SerializedName("voltage")
    val voltage: String,

    @SerializedName("current")
    val current: String,

    @SerializedName("temperature")
    val temperature: String,

    @SerializedName("fault_code")
    val faultCode: String,

    @SerializedName("electric_angle")
    val electricAngle: String,

    @SerializedName("fw_ver")
    val firmwareVersion: String
)
