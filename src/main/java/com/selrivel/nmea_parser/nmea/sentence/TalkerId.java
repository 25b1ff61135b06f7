package com.selrivel.nmea_parser.nmea.sentence;

/**
 * Talker of a sentence: the two letters before a standard id, or P for proprietary sentences
 * (EFR, FB, SC81, STI), whose id follows the P directly.
 */
public enum TalkerId {
    /** GPS */
    GP,
    /** GLONASS */
    GL,
    /** Galileo */
    GA,
    /** BeiDou */
    GB,
    /** BeiDou */
    BD,
    /** QZSS */
    GQ,
    /** NavIC */
    GI,
    /** Combined GNSS */
    GN,
    /** Proprietary */
    P
}
