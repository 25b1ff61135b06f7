/*
 * Maps band codes 0 through 6 to labelled bands; valueOf throws IllegalArgumentException for any
 * other code.
 */
package com.selrivel.selrivel_sdk.model

enum class WitmotionBand(val value: Int, val description: String) {
    BAND_0(0, "256"),
    BAND_1(1, "188"),
    BAND_2(2, "98"),
    BAND_3(3, "42"),
    BAND_4(4, "20"),
    BAND_5(5, "10"),
    BAND_6(6, "5");

    companion object {
        fun valueOf(value: Int): WitmotionBand {
            return entries.find { it.value == value } ?: throw IllegalArgumentException(
                "Unknown band value: $value"
            )
        }
    }

    /**
     * Prints the label, so BAND_2 prints "98" rather than "BAND_2".
     */
    override fun toString(): String = description
}
