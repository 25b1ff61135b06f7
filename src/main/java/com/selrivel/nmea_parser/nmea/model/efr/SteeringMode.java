/*
 * Maps steering mode numbers 0 to 5 to constants and back.
 */
package com.selrivel.nmea_parser.nmea.model.efr;

@SuppressWarnings("unused")
public enum SteeringMode {
    DISENGAGED(0),
    CALIBRATION(1),
    PARALLEL_ROW(2),
    POINT_FOLLOWING(3),
    PIVOT(4),
    U_W_TURN(5);

    private final int mode;

    SteeringMode(int mode) {
        this.mode = mode;
    }

    /**
     * An unknown number, such as 6, returns null instead of throwing, so callers must check the
     * result for null.
     */
    public static SteeringMode valueOf(int IntValue) {
        for (SteeringMode steeringMode : SteeringMode.values()) {
            if (steeringMode.mode == IntValue) {
                return steeringMode;
            }
        }
        return null;
    }

    public int toInt() {
        return mode;
    }
}
