/*
 * Holds a single constant with id 2, so valueOf(int) succeeds only for 2.
 */
package com.selrivel.nmea_parser.nmea.model.efr;

@SuppressWarnings("unused")
public enum DeviceWiFi {
    FIRM_WiFi(2);

    private int id;

    DeviceWiFi(int id) {
        this.id = id;
    }

    /**
     * Every other id, including 0 and 1, ends in IllegalArgumentException from the name lookup.
     */
    public static DeviceWiFi valueOf(int IntValue) {
        for (DeviceWiFi deviceWiFi : DeviceWiFi.values()) {
            if (deviceWiFi.toInt() == IntValue) {
                return deviceWiFi;
            }
        }
        return DeviceWiFi.valueOf(String.valueOf(IntValue));
    }

    public int toInt() {
        return id;
    }
}
