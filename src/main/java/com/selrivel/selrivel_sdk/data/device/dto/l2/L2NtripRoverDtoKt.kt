/*
 * Converts NTRIP client settings in both directions between the device DTO and NtripConfig, in the
 * same way as the server mapping. Reading decodes the type code and parses auth. Writing is a
 * suspend function and takes clientIp from getIpFromUrlIfNeeded.
 */
package com.selrivel.selrivel_sdk.data.device.dto.l2

import com.selrivel.selrivel_sdk.utils.getIpFromUrlIfNeeded
import com.selrivel.model.AddressType
import com.selrivel.model.NtripAddress
import com.selrivel.model.NtripAuth
import com.selrivel.model.NtripConfig

/**
 * clientIp is copied as stored, and no address lookup happens on read.
 */
internal fun L2NtripRoverDto.asExternalModel(): NtripConfig {
    return NtripConfig(
        address = NtripAddress(
            ip = this.clientIp,
            url = this.clientUrl,
            type = AddressType.valueOf(this.clientAddressType)
        ),
        port = this.clientPort,
        mountpoint = this.clientMountpoint,
        auth = NtripAuth.parse(this.clientAuthentication)
    )
}

/**
 * clientIp may differ from address.ip. The auth string round-trips only if toString gives what
 * NtripAuth.parse reads.
 */
internal suspend fun NtripConfig.asL2NtripRoverDto(): L2NtripRoverDto {
    return L2NtripRoverDto(
        clientIp = this.address.getIpFromUrlIfNeeded(),
        clientUrl = this.address.url,
        clientAddressType = this.address.type.value,
        clientPort = this.port,
        clientMountpoint = this.mountpoint,
        clientAuthentication = this.auth.toString()
    )
}
