/*
 * Converts ASB NTRIP rover (client) settings between the device DTO and NtripConfig in both
 * directions. When writing, the address is reduced to an IP and the result is wrapped in EcuDto.
 */
package com.selrivel.selrivel_sdk.data.device.dto.asb

import com.selrivel.selrivel_sdk.utils.getIpFromUrlIfNeeded
import com.selrivel.model.AddressType
import com.selrivel.model.NtripAddress
import com.selrivel.model.NtripAuth
import com.selrivel.model.NtripConfig

fun AsbNtripRoverDto.asExternalModel(): NtripConfig {
    // The client string is always tagged AddressType.IP with an empty second part, and its
    // authentication text goes through NtripAuth.parse.
    return NtripConfig(
        address = NtripAddress(clientIp, "", AddressType.IP),
        port = clientPort,
        mountpoint = clientMountpoint,
        auth = NtripAuth.parse(clientAuthentication)
    )
}

suspend fun NtripConfig.asAsbNtripRoverDto(): EcuDto<AsbNtripRoverDto> {

    return EcuDto(
        AsbNtripRoverDto(
            clientIp = address.getIpFromUrlIfNeeded(),
            clientPort = port,
            clientMountpoint = mountpoint,
            clientAuthentication = auth.toString()
        )
    )
}
