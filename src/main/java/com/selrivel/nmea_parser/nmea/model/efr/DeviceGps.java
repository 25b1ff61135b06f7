/*
 * Maps GPS device ids 0 and 1 to constants and back.
 */
package com.selrivel.nmea_parser.nmea.model.efr;

@SuppressWarnings("unused")
public enum DeviceGps {
    GPS_1(0),
    GPS_2(1);

    private int id;

    DeviceGps(int id) {
        this.id = id;
    }

    /**
     * An unmatched id falls through to Enum.valueOf with the number as text, which throws
     * IllegalArgumentException.
     */
    public static DeviceGps valueOf(int IntValue) {
        for (DeviceGps deviceGps : DeviceGps.values()) {
            if (deviceGps.toInt() == IntValue) {
                return deviceGps;
            }
        }
        return DeviceGps.valueOf(String.valueOf(IntValue));
    }

    public int toInt() {
        return id;
    }
}
