/*
 * Builds device DTOs from Wi-Fi credentials in two forms: a bare L2WifiCredentialsDto, and an
 * AsbWifiCredentialsDto wrapped in an EcuDto envelope.
 */
package com.selrivel.selrivel_sdk.model

import com.selrivel.selrivel_sdk.data.device.dto.asb.AsbWifiCredentialsDto
import com.selrivel.selrivel_sdk.data.device.dto.asb.EcuDto
import com.selrivel.selrivel_sdk.data.device.dto.l2.L2WifiCredentialsDto

internal fun WifiCredentials.asL2DeviceDto() = L2WifiCredentialsDto(
    ssid = ssid,
    password = password
)

internal fun WifiCredentials.asAsbDeviceDto() = EcuDto(
    AsbWifiCredentialsDto(
        ssid = ssid,
        password = password,
    )
)
