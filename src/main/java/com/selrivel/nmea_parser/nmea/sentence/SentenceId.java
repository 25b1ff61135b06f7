package com.selrivel.nmea_parser.nmea.sentence;

/**
 * Ids of the sentences this package parses; the name is the id text after the talker.
 */
public enum SentenceId {
    EFR0000,
    EFR0404,
    EFR0602,
    EFR0603,
    EFR0604,
    EFR0611,
    EFRFC00,
    EFRFC01,
    EFRFC02,
    EFRFC04,
    EFRFC05,
    FB0,
    FB1,
    FB22,
    GBS,
    GGA,
    GLL,
    GST,
    RMC,
    ROT,
    SC81,
    STI
}
