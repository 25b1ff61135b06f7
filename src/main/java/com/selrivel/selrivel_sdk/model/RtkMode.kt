/*
 * Maps RTK mode codes; valueOfString falls back to FIXED for unknown codes, e.g. "03".
 */
package com.selrivel.selrivel_sdk.model

enum class RtkMode(
    val code: String
) {
    SURVEY("01"),
    FIXED("02");
    companion object {
        fun valueOfString(value: String): RtkMode {
            return RtkMode.values().firstOrNull { it.code == value } ?: FIXED
        }
    }
}
