/*
 * Gson model of one ECU firmware entry: an update status code, the build time and date as strings,
 * a version string and a partition name.
 */
package com.selrivel.selrivel_sdk.data.device.dto.l2

import com.google.gson.annotations.SerializedName

class L2FirmwareEcuDto(
    @SerializedName("status") val status: Int,
    @SerializedName("compile_time") val compileTime: String,
    @SerializedName("compile_date") val compileDate: String,
    @SerializedName("fw_version") val fwVersion: String,
    @SerializedName("partition_name") val partitionName: String
)
