package com.selrivel.selrivel_sdk.model

/**
 * Represents the type of Inertial Measurement Unit (IMU) used for heading estimation.
 */
enum class ImuType {
    /** The IMU type is not recognized or unknown. */
    UNKNOWN,

    /** SelriVel IMU module. */
    FB,

    /** WitMotion IMU sensor. */
    WM,

    NOT_READY,

    INVALID,
    ;

    companion object {

        /**
         * Converts a string representation to its corresponding [ImuType].
         *
         * @param value The string name of the IMU type (e.g., "FB", "WM", "UNKNOWN").
         * @return The corresponding [ImuType] enum value, or [UNKNOWN] if no match is found.
         */
        fun valueOfString(value: String): ImuType {
            // Uppercases the input with the invariant locale, so "wm" matches WM; any unrecognised
            // name yields UNKNOWN rather than throwing.
            return entries.firstOrNull { it.name == value.uppercase() } ?: UNKNOWN
        }
    }
}
