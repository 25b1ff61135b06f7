/*
 * Maps elevation and CNR mode numbers 0 to 3 to constants and back.
 */
package com.selrivel.nmea_parser.nmea.model.efr;

@SuppressWarnings("unused")
public enum ElevationCnrMode {
    DISABLE(0),
    BOTH(1),
    ELEVATION_ONLY(2),
    CNR_ONLY(3);

    private final int mode;

    ElevationCnrMode(int mode) {
        this.mode = mode;
    }

    /**
     * Returns the constant whose number equals the input. For 4 or a negative number, the fallback
     * looks up a constant named by the digits and throws IllegalArgumentException.
     */
    public static ElevationCnrMode valueOf(int intValue) {
        for (ElevationCnrMode elevationCnrMode : ElevationCnrMode.values()) {
            if (elevationCnrMode.toInt() == intValue) {
                return elevationCnrMode;
            }
        }
        return ElevationCnrMode.valueOf(String.valueOf(intValue));
    }

    public int toInt() {
        return mode;
    }
}
