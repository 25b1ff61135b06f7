/*
 * Copies SSID and password unchanged into the WifiCredentials model, with no validation or
 * trimming.
 */
package com.selrivel.selrivel_sdk.data.device.dto.l2

import com.selrivel.selrivel_sdk.model.WifiCredentials

internal fun L2WifiCredentialsDto.asExternalModel(): WifiCredentials {
    return WifiCredentials(
        ssid = ssid,
        password = password
    )
}
