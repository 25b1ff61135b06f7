package com.selrivel.nmea_parser.nmea.model;

/**
 * Unit indicators of altitude and height fields. Feet use a lowercase 'f'.
 */
public enum Units {
    METER('M'),
    FEET('f');

    private final char value;

    Units(char value) {
        this.value = value;
    }

    /**
     * Any other character throws IllegalArgumentException.
     */
    public static Units valueOf(char value) {
        for (Units units : values()) {
            if (units.value == value) {
                return units;
            }
        }
        throw new IllegalArgumentException("Unknown units: " + value);
    }

    public char toChar() {
        return value;
    }
}
