/*
 * Maps the strings "on" and "off" to tilt states; valueOfString throws IllegalArgumentException
 * for anything else, case-sensitively.
 */
package com.selrivel.selrivel_sdk.model

enum class TiltState(val state: String) {
    ENABLED("on"),
    DISABLED("off");

    companion object {
        fun valueOfString(value: String): TiltState =
            entries.find { it.state == value } ?: throw IllegalArgumentException(
                "Unknown tilt state: $value"
            )
    }
}
