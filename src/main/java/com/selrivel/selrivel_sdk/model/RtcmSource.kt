/*
 * Lists the RTCM sources by their state strings; valueOfString matches exactly and throws
 * IllegalArgumentException otherwise.
 */
package com.selrivel.selrivel_sdk.model

enum class RtcmSource(
    val state: String
) {
    NTRIP("NTRIP"),
    RADIO("Radio"),
    MIXED("Mixed");
    companion object {
        fun valueOfString(value: String): RtcmSource {
            return RtcmSource.values().firstOrNull { it.state == value }
                ?: throw IllegalArgumentException("Unknown RTCM source: $value")
        }
    }
}
