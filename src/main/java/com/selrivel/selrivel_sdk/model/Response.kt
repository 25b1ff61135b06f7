/*
 * Maps a device reply string to a Response: only "OK" is SUCCESS, anything else FAILURE.
 */
package com.selrivel.selrivel_sdk.model

enum class Response(
    val state: String,
) {
    SUCCESS("OK"),
    FAILURE("!exist"),
    ;

    companion object {
        fun valueOfString(value: String): Response {
            return if (value == SUCCESS.state) SUCCESS else FAILURE
        }
    }
}
