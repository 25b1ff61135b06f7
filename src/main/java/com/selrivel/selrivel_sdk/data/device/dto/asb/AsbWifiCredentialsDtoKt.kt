/*
 * Copies the Wi-Fi credentials DTO field by field into WifiCredentials.
 */
package com.selrivel.selrivel_sdk.data.device.dto.asb

import com.selrivel.selrivel_sdk.model.WifiCredentials

internal fun AsbWifiCredentialsDto.asExternalModel(): WifiCredentials{
    return WifiCredentials(
        ssid = ssid,
        password = password
    )
}
