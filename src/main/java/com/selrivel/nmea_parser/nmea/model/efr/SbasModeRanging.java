/*
 * Maps SBAS ranging numbers 0 to 2 to constants and back.
 */
package com.selrivel.nmea_parser.nmea.model.efr;

@SuppressWarnings("unused")
public enum SbasModeRanging {
    NAV_DISABLED(0),
    NAV_ENABLED(1),
    NAV_AUTO(2);

    private final int ranging;

    SbasModeRanging(int ranging) {
        this.ranging = ranging;
    }

    /**
     * Scans all constants for the ranging number. Any other value, for example 3, reaches
     * Enum.valueOf("3") and throws IllegalArgumentException.
     */
    public static SbasModeRanging valueOf(int intValue) {
        for (SbasModeRanging sbasModeRanging : SbasModeRanging.values()) {
            if (sbasModeRanging.toInt() == intValue) {
                return sbasModeRanging;
            }
        }
        return SbasModeRanging.valueOf(String.valueOf(intValue));
    }

    public int toInt() {
        return ranging;
    }
}
