/*
 * Holds fixed default parameter sets for two fuzzy algorithm versions and hands them out as
 * FuzzyAndSpeed objects. Version 1 has one set per Speed suffix (1, 4, 6, 8, 12), and version 2
 * has a single set. Each getter passes eleven private constants positionally, in the order O_LOW,
 * O_HIGH, D_ZERO, D_NEAR, D_FAR, T_ZERO, T_NEAR, T_FAR, S_MIN, S_MAX, S_RATIO. Nothing is stored
 * between calls, so the getters can be called in any order.
 */
package com.selrivel.selrivel_sdk.utils

import com.selrivel.selrivel_sdk.model.FuzzyAndSpeed

/**
 * An object, so the getters need no instance; the constants are private, so the getters are the
 * only way to read them.
 */
object FuzzyConstants {

    /**
     * Each call constructs a new FuzzyAndSpeed, so callers do not share an instance. The arguments
     * are positional and all Double, so a swapped pair such as S_MIN and S_MAX would still
     * compile; keep this order matching the constructor.
     */
    fun getFuzzyV1Speed1() = FuzzyAndSpeed(
            DEFAULT_ALGO_1_SPEED_1_O_LOW,
            DEFAULT_ALGO_1_SPEED_1_O_HIGH,
            DEFAULT_ALGO_1_SPEED_1_D_ZERO,
            DEFAULT_ALGO_1_SPEED_1_D_NEAR,
            DEFAULT_ALGO_1_SPEED_1_D_FAR,
            DEFAULT_ALGO_1_SPEED_1_T_ZERO,
            DEFAULT_ALGO_1_SPEED_1_T_NEAR,
            DEFAULT_ALGO_1_SPEED_1_T_FAR,
        DEFAULT_ALGO_1_SPEED_1_S_MIN,
        DEFAULT_ALGO_1_SPEED_1_S_MAX,
        DEFAULT_ALGO_1_SPEED_1_S_RATIO
    )

    /**
     * Same shape as the Speed1 set; only O_LOW differs, 0.5 instead of 0.75, with O_HIGH still
     * 3.0.
     */
    fun getFuzzyV1Speed4() = FuzzyAndSpeed(
        DEFAULT_ALGO_1_SPEED_4_O_LOW,
        DEFAULT_ALGO_1_SPEED_4_O_HIGH,
        DEFAULT_ALGO_1_SPEED_4_D_ZERO,
        DEFAULT_ALGO_1_SPEED_4_D_NEAR,
        DEFAULT_ALGO_1_SPEED_4_D_FAR,
        DEFAULT_ALGO_1_SPEED_4_T_ZERO,
        DEFAULT_ALGO_1_SPEED_4_T_NEAR,
        DEFAULT_ALGO_1_SPEED_4_T_FAR,
        DEFAULT_ALGO_1_SPEED_4_S_MIN,
        DEFAULT_ALGO_1_SPEED_4_S_MAX,
        DEFAULT_ALGO_1_SPEED_4_S_RATIO
    )

    /**
     * Speed6 lowers both O bounds, to 0.4 and 2.6; its D, T and S values match the other version 1
     * sets.
     */
    fun getFuzzyV1Speed6() = FuzzyAndSpeed(
        DEFAULT_ALGO_1_SPEED_6_O_LOW,
        DEFAULT_ALGO_1_SPEED_6_O_HIGH,
        DEFAULT_ALGO_1_SPEED_6_D_ZERO,
        DEFAULT_ALGO_1_SPEED_6_D_NEAR,
        DEFAULT_ALGO_1_SPEED_6_D_FAR,
        DEFAULT_ALGO_1_SPEED_6_T_ZERO,
        DEFAULT_ALGO_1_SPEED_6_T_NEAR,
        DEFAULT_ALGO_1_SPEED_6_T_FAR,
        DEFAULT_ALGO_1_SPEED_6_S_MIN,
        DEFAULT_ALGO_1_SPEED_6_S_MAX,
        DEFAULT_ALGO_1_SPEED_6_S_RATIO
    )

    /**
     * Speed8 narrows the O range further, to 0.3 and 2.25.
     */
    fun getFuzzyV1Speed8() = FuzzyAndSpeed(
        DEFAULT_ALGO_1_SPEED_8_O_LOW,
        DEFAULT_ALGO_1_SPEED_8_O_HIGH,
        DEFAULT_ALGO_1_SPEED_8_D_ZERO,
        DEFAULT_ALGO_1_SPEED_8_D_NEAR,
        DEFAULT_ALGO_1_SPEED_8_D_FAR,
        DEFAULT_ALGO_1_SPEED_8_T_ZERO,
        DEFAULT_ALGO_1_SPEED_8_T_NEAR,
        DEFAULT_ALGO_1_SPEED_8_T_FAR,
        DEFAULT_ALGO_1_SPEED_8_S_MIN,
        DEFAULT_ALGO_1_SPEED_8_S_MAX,
        DEFAULT_ALGO_1_SPEED_8_S_RATIO
    )

    /**
     * Speed12 has the smallest O range of version 1: 0.15 to 1.5.
     */
    fun getFuzzyV1Speed12() = FuzzyAndSpeed(
        DEFAULT_ALGO_1_SPEED_12_O_LOW,
        DEFAULT_ALGO_1_SPEED_12_O_HIGH,
        DEFAULT_ALGO_1_SPEED_12_D_ZERO,
        DEFAULT_ALGO_1_SPEED_12_D_NEAR,
        DEFAULT_ALGO_1_SPEED_12_D_FAR,
        DEFAULT_ALGO_1_SPEED_12_T_ZERO,
        DEFAULT_ALGO_1_SPEED_12_T_NEAR,
        DEFAULT_ALGO_1_SPEED_12_T_FAR,
        DEFAULT_ALGO_1_SPEED_12_S_MIN,
        DEFAULT_ALGO_1_SPEED_12_S_MAX,
        DEFAULT_ALGO_1_SPEED_12_S_RATIO
    )
    /**
     * Version 2 has no speed variants and differs from version 1 in O, D and T: D runs 1.2, 2.4,
     * 4.8, each double the last, and T runs 3, 15, 30.
     */
    fun getFuzzyV2() = FuzzyAndSpeed(
        DEFAULT_ALGO_2_O_LOW,
        DEFAULT_ALGO_2_O_HIGH,
        DEFAULT_ALGO_2_D_ZERO,
        DEFAULT_ALGO_2_D_NEAR,
        DEFAULT_ALGO_2_D_FAR,
        DEFAULT_ALGO_2_T_ZERO,
        DEFAULT_ALGO_2_T_NEAR,
        DEFAULT_ALGO_2_T_FAR,
        DEFAULT_ALGO_2_S_MIN,
        DEFAULT_ALGO_2_S_MAX,
        DEFAULT_ALGO_2_S_RATIO
    )

    /**
     * Across the version 1 blocks, O_LOW falls 0.75, 0.5, 0.4, 0.3, 0.15 and O_HIGH 3.0, 3.0, 2.6,
     * 2.25, 1.5 as the suffix grows; every other field is equal in all five.
     */
    private const val DEFAULT_ALGO_1_SPEED_1_O_LOW = 0.75
    private const val DEFAULT_ALGO_1_SPEED_1_O_HIGH = 3.0
    private const val DEFAULT_ALGO_1_SPEED_1_D_ZERO = 0.001
    private const val DEFAULT_ALGO_1_SPEED_1_D_NEAR = 0.4
    private const val DEFAULT_ALGO_1_SPEED_1_D_FAR = 1.0
    private const val DEFAULT_ALGO_1_SPEED_1_T_ZERO = 1.0
    private const val DEFAULT_ALGO_1_SPEED_1_T_NEAR = 5.0
    private const val DEFAULT_ALGO_1_SPEED_1_T_FAR = 30.0
    /**
     * S_MAX is declared before S_MIN in every block, but the getters pass S_MIN first; declaration
     * order does not matter for const vals.
     */
    private const val DEFAULT_ALGO_1_SPEED_1_S_MAX = 6.0
    private const val DEFAULT_ALGO_1_SPEED_1_S_MIN = 4.0
    private const val DEFAULT_ALGO_1_SPEED_1_S_RATIO = 0.1

    private const val DEFAULT_ALGO_1_SPEED_4_O_LOW = 0.5
    private const val DEFAULT_ALGO_1_SPEED_4_O_HIGH = 3.0
    private const val DEFAULT_ALGO_1_SPEED_4_D_ZERO = 0.001
    private const val DEFAULT_ALGO_1_SPEED_4_D_NEAR = 0.4
    private const val DEFAULT_ALGO_1_SPEED_4_D_FAR = 1.0
    private const val DEFAULT_ALGO_1_SPEED_4_T_ZERO = 1.0
    private const val DEFAULT_ALGO_1_SPEED_4_T_NEAR = 5.0
    private const val DEFAULT_ALGO_1_SPEED_4_T_FAR = 30.0
    private const val DEFAULT_ALGO_1_SPEED_4_S_MAX = 6.0
    private const val DEFAULT_ALGO_1_SPEED_4_S_MIN = 4.0
    private const val DEFAULT_ALGO_1_SPEED_4_S_RATIO = 0.1

    private const val DEFAULT_ALGO_1_SPEED_6_O_LOW = 0.4
    private const val DEFAULT_ALGO_1_SPEED_6_O_HIGH = 2.6
    private const val DEFAULT_ALGO_1_SPEED_6_D_ZERO = 0.001
    private const val DEFAULT_ALGO_1_SPEED_6_D_NEAR = 0.4
    private const val DEFAULT_ALGO_1_SPEED_6_D_FAR = 1.0
    private const val DEFAULT_ALGO_1_SPEED_6_T_ZERO = 1.0
    private const val DEFAULT_ALGO_1_SPEED_6_T_NEAR = 5.0
    private const val DEFAULT_ALGO_1_SPEED_6_T_FAR = 30.0
    private const val DEFAULT_ALGO_1_SPEED_6_S_MAX = 6.0
    private const val DEFAULT_ALGO_1_SPEED_6_S_MIN = 4.0
    private const val DEFAULT_ALGO_1_SPEED_6_S_RATIO = 0.1

    private const val DEFAULT_ALGO_1_SPEED_8_O_LOW = 0.3
    private const val DEFAULT_ALGO_1_SPEED_8_O_HIGH = 2.25
    private const val DEFAULT_ALGO_1_SPEED_8_D_ZERO = 0.001
    private const val DEFAULT_ALGO_1_SPEED_8_D_NEAR = 0.4
    private const val DEFAULT_ALGO_1_SPEED_8_D_FAR = 1.0
    private const val DEFAULT_ALGO_1_SPEED_8_T_ZERO = 1.0
    private const val DEFAULT_ALGO_1_SPEED_8_T_NEAR = 5.0
    private const val DEFAULT_ALGO_1_SPEED_8_T_FAR = 30.0
    private const val DEFAULT_ALGO_1_SPEED_8_S_MAX = 6.0
    private const val DEFAULT_ALGO_1_SPEED_8_S_MIN = 4.0
    private const val DEFAULT_ALGO_1_SPEED_8_S_RATIO = 0.1

    private const val DEFAULT_ALGO_1_SPEED_12_O_LOW = 0.15
    private const val DEFAULT_ALGO_1_SPEED_12_O_HIGH = 1.5
    private const val DEFAULT_ALGO_1_SPEED_12_D_ZERO = 0.001
    private const val DEFAULT_ALGO_1_SPEED_12_D_NEAR = 0.4
    private const val DEFAULT_ALGO_1_SPEED_12_D_FAR = 1.0
    private const val DEFAULT_ALGO_1_SPEED_12_T_ZERO = 1.0
    private const val DEFAULT_ALGO_1_SPEED_12_T_NEAR = 5.0
    private const val DEFAULT_ALGO_1_SPEED_12_T_FAR = 30.0
    private const val DEFAULT_ALGO_1_SPEED_12_S_MAX = 6.0
    private const val DEFAULT_ALGO_1_SPEED_12_S_MIN = 4.0
    private const val DEFAULT_ALGO_1_SPEED_12_S_RATIO = 0.1

    /**
     * Version 2 keeps the version 1 S values, 6.0 max, 4.0 min and 0.1 ratio, while its D_ZERO of
     * 1.2 is far above the 0.001 used by version 1.
     */
    private const val DEFAULT_ALGO_2_O_LOW = 0.5
    private const val DEFAULT_ALGO_2_O_HIGH = 1.5
    private const val DEFAULT_ALGO_2_D_ZERO = 1.2
    private const val DEFAULT_ALGO_2_D_NEAR = 2.4
    private const val DEFAULT_ALGO_2_D_FAR = 4.8
    private const val DEFAULT_ALGO_2_T_ZERO = 3.0
    private const val DEFAULT_ALGO_2_T_NEAR = 15.0
    private const val DEFAULT_ALGO_2_T_FAR = 30.0
    private const val DEFAULT_ALGO_2_S_MAX = 6.0
    private const val DEFAULT_ALGO_2_S_MIN = 4.0
    private const val DEFAULT_ALGO_2_S_RATIO = 0.1
}
