/*
 * Numbers the steering algorithms by integer code, with UNKNOWN set to -1 and codes 9 to 15
 * reserved for tests.
 */
package com.selrivel.selrivel_sdk.model

enum class Algorithm(val value: Int) {
    UNKNOWN(-1),
    AB_LINE_PID(0),
    AB_LINE_STANLEY(1),
    AB_LINE_FUZZY(2),
    AB_SDU_PID(3),
    AB_SDU_FUZZY_1(4),
    AB_SDU_FUZZY_1_SPEED(5),
    AB_SDU_FUZZY_2(6),
    AB_SDU_FUZZY_2_SPEED(7),
    PURE_PURSUIT_3(8),
    FOR_TEST_ONLY_9(9), //for test
    FOR_TEST_ONLY_10(10), //for test
    FOR_TEST_ONLY_11(11), //for test
    FOR_TEST_ONLY_12(12), //for test
    FOR_TEST_ONLY_13(13), //for test
    FOR_TEST_ONLY_14(14), //for test
    FOR_TEST_ONLY_15(15); //for test

    companion object {
        /**
         * Unlike the other lookups in this package, an unmatched code returns UNKNOWN instead of
         * throwing. For example, both 16 and -5 give UNKNOWN.
         */
        fun valueOf(value: Int): Algorithm {
            Algorithm.values().forEach {
                if (it.value == value) return it
            }
            return UNKNOWN
        }
    }
}
