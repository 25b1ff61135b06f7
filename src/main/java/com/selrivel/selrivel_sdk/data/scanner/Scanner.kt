/*
 * Contract for device discovery: startScan streams found devices, stopScan ends it.
 */
package com.selrivel.selrivel_sdk.data.scanner

import com.selrivel.model.SelrivelDevice

import kotlinx.coroutines.flow.Flow

interface Scanner {

    fun startScan(): Flow<SelrivelDevice>

    fun stopScan()
}
