/*
 * Maps rover operating function numbers 0 and 1 to constants. Lookup works by code or by
 * declaration position; here the codes equal the ordinals.
 */
package com.selrivel.nmea_parser.nmea.model.efr;

@SuppressWarnings("unused")
public enum RoverOpFunction {
    RTK(0),
    FLOAT(1);

    private final int func;

    RoverOpFunction(int func) {
        this.func = func;
    }

    public static RoverOpFunction valueOf(int intValue) {
        for (RoverOpFunction roverOpFunction : RoverOpFunction.values()) {
            if (roverOpFunction.toInt() == intValue) {
                return roverOpFunction;
            }
        }
        // An unmatched code throws IllegalArgumentException from Enum.valueOf.
        return RoverOpFunction.valueOf(String.valueOf(intValue));
    }

    public int toInt() {
        return func;
    }

    /**
     * Since codes equal positions, valueOfPosition(1) and valueOf(1) both give FLOAT. For 2, this
     * method returns null where valueOf throws, and a negative index throws
     * ArrayIndexOutOfBoundsException.
     */
    public static RoverOpFunction valueOfPosition(int value) {
        if (value < RoverOpFunction.values().length) {
            return RoverOpFunction.values()[value];
        } else {
            return null;
        }
    }
}
