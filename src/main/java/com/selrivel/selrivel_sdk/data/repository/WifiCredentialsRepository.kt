/*
 * Declares a suspend getter and setter for Wi-Fi credentials, each returning its value wrapped in
 * Result.
 */
package com.selrivel.selrivel_sdk.data.repository

import com.selrivel.selrivel_sdk.model.WifiCredentials

interface WifiCredentialsRepository : DeviceRepository {
    suspend fun getWifiCredentials(): Result<WifiCredentials>

    suspend fun setWifiCredentials(wifiCredentials: WifiCredentials): Result<WifiCredentials>
}
