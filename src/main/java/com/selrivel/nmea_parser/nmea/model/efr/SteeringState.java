/*
 * Maps steering states 0 and 1 to constants and back.
 */
package com.selrivel.nmea_parser.nmea.model.efr;

@SuppressWarnings("unused")
public enum SteeringState {
    DISENGAGED(0),
    ENGAGED(1);

    private final int state;

    SteeringState(int state) {
        this.state = state;
    }

    /**
     * Any value other than 0 or 1 yields null rather than an exception.
     */
    public static SteeringState valueOf(int IntValue) {
        for (SteeringState steeringState : SteeringState.values()) {
            if (steeringState.state == IntValue) {
                return steeringState;
            }
        }
        return null;
    }

    public int toInt() {
        return state;
    }
}
