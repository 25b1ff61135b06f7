package com.selrivel.selrivel_sdk.model

/**
 * Output rate of the WitMotion IMU: value is the module's rate code, description the rate in Hz.
 */
enum class WitmotionFrequency(val value: Int, val description: String) {
    FREQUENCY_1(1, "0.2"),
    FREQUENCY_2(2, "0.5"),
    FREQUENCY_3(3, "1"),
    FREQUENCY_4(4, "2"),
    FREQUENCY_5(5, "5"),
    FREQUENCY_6(6, "10"),
    FREQUENCY_7(7, "20"),
    FREQUENCY_8(8, "50"),
    FREQUENCY_9(9, "100");

    companion object {
        fun valueOf(value: Int): WitmotionFrequency {
            return entries.find { it.value == value } ?: throw IllegalArgumentException(
                "Unknown frequency value: $value"
            )
        }
    }

    override fun toString(): String = description
}
