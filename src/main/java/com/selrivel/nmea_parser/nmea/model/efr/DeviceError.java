/*
 * Maps device error ids 1 to 4 to constants; no constant has id 0.
 */
package com.selrivel.nmea_parser.nmea.model.efr;

@SuppressWarnings("unused")
public enum DeviceError {
    MCU(1),
    GNSS(2),
    WI_FI(3),
    RF(4);

    private int id;

    DeviceError(int id) {
        this.id = id;
    }

    /**
     * An id of 0, or any other unlisted id, throws IllegalArgumentException from the fallback name
     * lookup.
     */
    public static DeviceError valueOf(int IntValue) {
        for (DeviceError deviceError : DeviceError.values()) {
            if (deviceError.toInt() == IntValue) {
                return deviceError;
            }
        }
        return DeviceError.valueOf(String.valueOf(IntValue));
    }

    public int toInt() {
        return id;
    }
}
