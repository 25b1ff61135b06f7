/*
 * Bundles the NTRIP address, port, mountpoint and credentials. The factories build it from raw
 * host text, from an already parsed address, or from a device id.
 */
package com.selrivel.model

class NtripConfig(val address: NtripAddress, val port: Int, val mountpoint: String, val auth: NtripAuth) {

    companion object {

        /**
         * Classifies the host text with NtripAddress.parse, then hands off to the overload below.
         */
        fun create(
            address: String, port: Int, mountpoint: String,
            login: String, password: String
        ): NtripConfig =
            create(
                NtripAddress.parse(address), port,
                mountpoint, login, password
            )

        fun create(
            address: NtripAddress, port: Int, mountpoint: String,
            login: String, password: String
        ): NtripConfig =
            NtripConfig(address, port, mountpoint, NtripAuth(login, password))

        // The device id is used as mountpoint; login and password are derived from it
        fun createBySerialNumber(ip: String, port: Int, deviceId: String): NtripConfig {
            // The ip is taken as an IP address without any pattern check, and the credentials are
            // empty if deviceId holds no eight hex digits.
            return NtripConfig(
                NtripAddress(ip, "", AddressType.IP),
                port,
                deviceId,
                NtripAuth.parseSerialNumber(deviceId)
            )
        }
    }

}
