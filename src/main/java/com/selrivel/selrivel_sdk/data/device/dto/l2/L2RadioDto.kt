/*
 * Carries a radio settings payload between JSON and Kotlin through Gson, with each property bound
 * to its snake_case key by @SerializedName.
 */
package com.selrivel.selrivel_sdk.data.device.dto.l2

import com.google.gson.annotations.SerializedName

/**
 * Some settings are typed as String and others as Int or Double, so the JSON values must use
 * matching types for Gson to read them.
 */
class L2RadioDto(
    @SerializedName("radio_mode")
    val radioMode: String,
    @SerializedName("radio_freq")
    val radioFreq: Double,
    @SerializedName("radio_sf")
    val radioSf: String,
    @SerializedName("radio_bw")
    val radioBw: String,
    @SerializedName("radio_cr")
    val radioCr: String,
    @SerializedName("radio_power")
    val radioPower: Int,
    @SerializedName("radio_pr_len")
    val radioPrLen: Double,
    @SerializedName("radio_rssi")
    val radioRssi: Int,
    @SerializedName("radio_deviat")
    val radioDeviation: Double,
    @SerializedName("radio_bitrate")
    val radioBitrate: Double,
    @SerializedName("radio_gfsk")
    val radioGfsk: String,
    @SerializedName("radio_sync_w")
    val radioSyncW: String
)
