/*
 * Translates charger status numbers 0 to 4 into constants and back through toInt.
 */
package com.selrivel.nmea_parser.nmea.model.efr;

@SuppressWarnings("unused")
public enum ChargerStatus {
    DISCHARGING(0),
    CHARGING(1),
    CHARGED(2),
    BATTERY_LOW(3),
    BATTERY_ERROR(4);

    private final int status;

    ChargerStatus(int status) {
        this.status = status;
    }

    /**
     * Linear search over values(). A value outside 0 to 4 is passed as a digit string to the name
     * lookup, which throws IllegalArgumentException because no constant name is numeric.
     */
    public static ChargerStatus valueOf(int IntValue) {
        for (ChargerStatus chargerStatus : ChargerStatus.values()) {
            if (chargerStatus.toInt() == IntValue) {
                return chargerStatus;
            }
        }
        return ChargerStatus.valueOf(String.valueOf(IntValue));
    }

    public int toInt() {
        return status;
    }
}
