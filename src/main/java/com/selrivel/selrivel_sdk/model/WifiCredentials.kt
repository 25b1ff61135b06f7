/*
 * Holds a Wi-Fi network name and password as plain strings.
 */
package com.selrivel.selrivel_sdk.model

data class WifiCredentials(
    val ssid: String,
    val password: String
)
