/*
 * Maps the single-letter FAA mode field of NMEA sentences to constants and back. valueOf(char)
 * searches the nine constants by letter, and toChar returns the stored letter.
 */
package com.selrivel.nmea_parser.nmea.model;

/**
 * FAA mode indicator letters (NMEA 2.3 and later).
 */
public enum FaaMode {
    AUTOMATIC('A'),
    DGPS('D'),
    ESTIMATED('E'),
    FLOAT_RTK('F'),
    MANUAL('M'),
    NONE('N'),
    PRECISE('P'),
    RTK('R'),
    SIMULATED('S');

    private final char value;

    FaaMode(char value) {
        this.value = value;
    }

    /**
     * An unknown letter throws IllegalArgumentException.
     */
    public static FaaMode valueOf(char value) {
        // The letter comparison is case-sensitive, so a lowercase 'a' throws instead of returning
        // AUTOMATIC.
        for (FaaMode mode : values()) {
            if (mode.value == value) {
                return mode;
            }
        }
        throw new IllegalArgumentException("Unknown FAA mode: " + value);
    }

    public char toChar() {
        return value;
    }
}
