/*
 * Maps integer codes to steering on/off states; valueOf throws IllegalArgumentException for any
 * other code.
 */
package com.selrivel.selrivel_sdk.model

enum class SteeringState(val state: Int) {
    DISABLED(0),
    ENABLED(1);


    companion object {

        fun valueOf(value: Int): SteeringState = entries.find { it.state == value }
            ?: throw IllegalArgumentException("Unknown steering state: $value")
    }
}
