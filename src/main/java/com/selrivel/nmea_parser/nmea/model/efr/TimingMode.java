/*
 * Maps timing mode numbers 0 to 2 to constants and back.
 */
package com.selrivel.nmea_parser.nmea.model.efr;

@SuppressWarnings("unused")
public enum TimingMode {
    PVT_MODE(0),
    SURVEY_MODE(1),
    STATIC_MODE(2);

    private final int mode;

    TimingMode(int mode) {
        this.mode = mode;
    }

    /**
     * Returns the constant with the matching mode number. Values outside 0 to 2 throw
     * IllegalArgumentException from the name lookup.
     */
    public static TimingMode valueOf(int intValue) {
        for (TimingMode timingMode : TimingMode.values()) {
            if (timingMode.toInt() == intValue) {
                return timingMode;
            }
        }
        return TimingMode.valueOf(String.valueOf(intValue));
    }

    public int toInt() {
        return mode;
    }
}
