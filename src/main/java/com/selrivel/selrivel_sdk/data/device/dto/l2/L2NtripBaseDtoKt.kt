/*
 * Converts NTRIP server settings in both directions between the device DTO and NtripConfig.
 * Reading decodes the address type code and parses the auth string. Writing is a suspend function
 * and takes serverIp from getIpFromUrlIfNeeded rather than the stored ip.
 */
package com.selrivel.selrivel_sdk.data.device.dto.l2

import com.selrivel.selrivel_sdk.utils.getIpFromUrlIfNeeded
import com.selrivel.model.AddressType
import com.selrivel.model.NtripAddress
import com.selrivel.model.NtripAuth
import com.selrivel.model.NtripConfig

/**
 * The stored ip is used as is, with no lookup.
 */
internal fun L2NtripBaseDto.asExternalModel(): NtripConfig {
    return NtripConfig(
        address = NtripAddress(
            ip = this.serverIp,
            url = this.serverUrl,
            type = AddressType.valueOf(this.serverAddressType)
        ),
        port = this.serverPort,
        mountpoint = this.serverMountpoint,
        auth = NtripAuth.parse(this.serverAuthentication)
    )
}

/**
 * The written ip can differ from address.ip. Auth is written with toString, so a round trip only
 * works if toString gives what NtripAuth.parse accepts.
 */
internal suspend fun NtripConfig.asL2NtripBaseDto(): L2NtripBaseDto {
    return L2NtripBaseDto(
        serverIp = this.address.getIpFromUrlIfNeeded(),
        serverUrl = this.address.url,
        serverAddressType = this.address.type.value,
        serverPort = this.port,
        serverMountpoint = this.mountpoint,
        serverAuthentication = this.auth.toString()
    )
}
