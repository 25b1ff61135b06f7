/*
 * Immutable record of an ECU firmware build, with its version, compile time and date as strings,
 * and a partition name.
 */
package com.selrivel.selrivel_sdk.model

import com.selrivel.model.FirmwareVersion

data class FirmwareEcu(
    val version: FirmwareVersion,
    val compileTime: String,
    val compileDate: String,
    val partitionName: String,
)
