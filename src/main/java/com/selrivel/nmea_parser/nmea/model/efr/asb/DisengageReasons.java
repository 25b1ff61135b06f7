package com.selrivel.nmea_parser.nmea.model.efr.asb;

/**
 * Disengage reasons of the FB1 mask; constant i stands for bit i. The meaning of each bit is not
 * defined in this code base, so each constant names its bit.
 */
public enum DisengageReasons {
    BIT_0, BIT_1, BIT_2, BIT_3, BIT_4, BIT_5, BIT_6, BIT_7, BIT_8, BIT_9, BIT_10, BIT_11, BIT_12,
    BIT_13, BIT_14, BIT_15, BIT_16, BIT_17, BIT_18, BIT_19, BIT_20, BIT_21, BIT_22, BIT_23,
    BIT_24, BIT_25, BIT_26, BIT_27, BIT_28, BIT_29, BIT_30, BIT_31
}
