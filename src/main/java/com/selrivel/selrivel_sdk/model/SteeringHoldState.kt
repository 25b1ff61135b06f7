/*
 * Maps steering hold states to "on" and "off"; valueOfString is exact and case-sensitive, throwing
 * IllegalArgumentException for anything else.
 */
package com.selrivel.selrivel_sdk.model

enum class SteeringHoldState(val state: String) {
    ACTIVATE("on"),
    DEACTIVATE("off");
    companion object {
        fun valueOfString(value: String): SteeringHoldState {
            return values().firstOrNull { it.state == value }
                ?: throw IllegalArgumentException("Unknown steering hold state: $value")
        }
    }
}
