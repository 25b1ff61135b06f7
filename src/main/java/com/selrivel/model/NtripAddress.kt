/*
 * Holds an NTRIP host as either an IP or a URL; only the field that matches type is filled and the
 * other stays empty.
 */
package com.selrivel.model

import com.selrivel.SelrivelRegEx

data class NtripAddress(val ip: String, val url: String, val type: AddressType) {

    fun getAddressByType(): String {
        return when (type) {
            AddressType.IP -> ip
            AddressType.URL -> url
        }
    }

    companion object {
        /**
         * Any host that does not match SelrivelRegEx.IP_PATTERN is stored as a URL.
         */
        fun parse(host: String): NtripAddress {
            return when {
                (SelrivelRegEx.IP_PATTERN.matches(host)) -> NtripAddress(
                    host,
                    "",
                    AddressType.IP
                )
                else -> NtripAddress("", host, AddressType.URL)
            }
        }
    }

}
