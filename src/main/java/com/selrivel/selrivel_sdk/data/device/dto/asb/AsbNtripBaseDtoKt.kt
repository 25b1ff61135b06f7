/*
 * Converts ASB NTRIP base settings between the device DTO and NtripConfig in both directions. When
 * writing, the address is reduced to an IP and the result is wrapped in EcuDto.
 */
package com.selrivel.selrivel_sdk.data.device.dto.asb

import com.selrivel.selrivel_sdk.utils.getIpFromUrlIfNeeded
import com.selrivel.model.AddressType
import com.selrivel.model.NtripAddress
import com.selrivel.model.NtripAuth
import com.selrivel.model.NtripConfig

fun AsbNtripBaseDto.asExternalModel(): NtripConfig {
    // The stored server string is always tagged AddressType.IP, with an empty second address part.
    return NtripConfig(
        address = NtripAddress(serverIp, "", AddressType.IP),
        port = serverPort,
        mountpoint = serverMountpoint,
        auth = NtripAuth.parse(serverAuthentication)
    )
}

suspend fun NtripConfig.asAsbNtripBaseDto(): EcuDto<AsbNtripBaseDto> {
    return EcuDto(
        AsbNtripBaseDto(
            serverIp = address.getIpFromUrlIfNeeded(),
            serverPort = port,
            serverMountpoint = mountpoint,
            serverAuthentication = auth.toString()
        )
    )
}
