/*
 * Holds NTRIP login and password, shown as "login:password" and parsed from that form or from a
 * serial number. When parsing fails, the result is an empty pair.
 */
package com.selrivel.model

import kotlin.text.Regex

data class NtripAuth(val login: String, val password: String) {

    override fun toString(): String {
        return "$login$DELIMITER$password"
    }

    companion object {
        private const val DELIMITER = ':'
        /**
         * The greedy first group splits at the last colon: "a:b:c" gives login "a:b" and password
         * "c".
         */
        private val NTRIP_AUTH_PATTERN = Regex("(.+):(.+)")
        /**
         * Takes the first eight hex digits found: "1A2B3C4D" gives login "1A2B" and password
         * "3C4D".
         */
        private val DEVICE_ID_PATTERN = Regex("([\\da-fA-F]{4})([\\da-fA-F]{4})")

        fun parse(auth: String): NtripAuth {
            NTRIP_AUTH_PATTERN.toPattern().matcher(auth).run {
                return if (find()) {
                    NtripAuth(group(1) ?: "", group(2) ?: "")
                } else {
                    NtripAuth("", "")
                }
            }
        }

        fun parseSerialNumber(serialNumber: String): NtripAuth {
            DEVICE_ID_PATTERN.toPattern().matcher(serialNumber).run {
                return if (find()) {
                    NtripAuth(group(1) ?: "", group(2) ?: "")
                } else {
                    NtripAuth("", "")
                }
            }
        }
    }
}
