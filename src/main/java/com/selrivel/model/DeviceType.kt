/*
 * Device kinds keyed by an integer code, each with a display name; looking up an unknown code
 * throws UnknownDeviceException.
 */
package com.selrivel.model

import com.selrivel.exception.UnknownDeviceException

enum class DeviceType(private val code: Int, val typeName: String) {
    ROVER(0, "L2 RTK Receiver"),
    BASE(1, "L2 Base Station"),
    POWERSTEER(2, "PowerSteer"),
    MOVING_BASE(3, "Secondary (PowerSteer Dual)"),
    MOVING_ROVER(4, "Main (PowerSteer Dual)");

    companion object {
        fun valueOf(value: Int): DeviceType =
            entries.firstOrNull { it.code == value } ?: throw UnknownDeviceException(value)

        /**
         * Non-numeric text fails in toInt before any lookup.
         */
        fun valueOfString(value: String): DeviceType = valueOf(value.toInt())
    }

    /**
     * Zero-pads to two digits, so BASE prints as "01".
     */
    override fun toString(): String = "%02d".format(code)

    fun toInt(): Int = code
}
