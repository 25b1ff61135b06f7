/*
 * Maps power source numbers 0 and 1 to constants and back.
 */
package com.selrivel.nmea_parser.nmea.model.efr;

@SuppressWarnings("unused")
public enum PowerSource {
    BATTERY(0),
    EXTERNAL(1);

    private final int source;

    PowerSource(int source) {
        this.source = source;
    }

    /**
     * Scans both constants. Any other number, for example 2, throws IllegalArgumentException
     * because Enum.valueOf receives "2".
     */
    public static PowerSource valueOf(int IntValue) {
        for (PowerSource powerSource : PowerSource.values()) {
            if (powerSource.toInt() == IntValue) {
                return powerSource;
            }
        }
        return PowerSource.valueOf(String.valueOf(IntValue));
    }

    public int toInt() {
        return source;
    }
}
