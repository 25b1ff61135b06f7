/*
 * Maps the strings "on" and "off" to the enable and disable states.
 */
package com.selrivel.selrivel_sdk.model

enum class ActivationState(val state: String) {
    ENABLE("on"),
    DISABLE("off");

    companion object {
        /**
         * Scans both constants and compares case-sensitively, so "On" or any other string throws
         * IllegalArgumentException.
         */
        fun valueOfString(value: String): ActivationState {
            values().forEach {
                if (it.state == value) {
                    return it
                }
            }
            throw IllegalArgumentException("Unknown state: $value")
        }
    }
}
