/*
 * Gson model of the ECU firmware status reply. It holds an integer status code plus compile time,
 * compile date, firmware version and partition name as strings.
 */
package com.selrivel.selrivel_sdk.data.device.dto.asb

import com.google.gson.annotations.SerializedName

class AsbFirmwareEcuDto(
    @SerializedName("status") val status: Int,
    @SerializedName("compile_time") val compileTime: String,
    @SerializedName("compile_date") val compileDate: String,
    @SerializedName("fw_version") val fwVersion: String,
    @SerializedName("partition_name") val partitionName: String
)
