package com.selrivel.nmea_parser.nmea.model;

/**
 * Signal band named in the PSTI,033 sentence, matched by its field text.
 */
public enum DesignateSignalType {
    L1,
    L2,
    L5;

    /**
     * Matches the constant name ignoring case; anything else throws IllegalArgumentException.
     */
    public static DesignateSignalType valueOfString(String value) {
        for (DesignateSignalType type : values()) {
            if (type.name().equalsIgnoreCase(value)) {
                return type;
            }
        }
        throw new IllegalArgumentException("Unknown signal type: " + value);
    }
}
