/*
 * Converts the numeric GGA fix quality field to constants and back through valueOf(int) and toInt.
 */
package com.selrivel.nmea_parser.nmea.model;

/**
 * GGA fix quality codes.
 */
public enum GpsFixQuality {
    INVALID(0),
    GPS(1),
    DGPS(2),
    PPS(3),
    RTK(4),
    FRTK(5),
    ESTIMATED(6),
    MANUAL(7),
    SIMULATED(8);

    private final int value;

    GpsFixQuality(int value) {
        this.value = value;
    }

    /**
     * Any code outside 0 to 8 throws IllegalArgumentException.
     */
    public static GpsFixQuality valueOf(int value) {
        // The lookup compares stored codes, not ordinals, so reordering the constants keeps
        // parsing right. For example, 4 returns RTK and 9 throws.
        for (GpsFixQuality quality : values()) {
            if (quality.value == value) {
                return quality;
            }
        }
        throw new IllegalArgumentException("Unknown fix quality: " + value);
    }

    public int toInt() {
        return value;
    }
}
