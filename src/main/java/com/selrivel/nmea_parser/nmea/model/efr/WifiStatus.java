/*
 * Maps Wi-Fi status numbers 0 to 2 to constants and back.
 */
package com.selrivel.nmea_parser.nmea.model.efr;

@SuppressWarnings("unused")
public enum WifiStatus {
    NOT_CONNECTED(0),
    CONNECTED(1),
    CONNECTED_NTRIP(2);

    private final int status;

    WifiStatus(int status) {
        this.status = status;
    }

    /**
     * Linear scan by status number. An unlisted value such as 3 becomes the name "3", which no
     * constant has, so IllegalArgumentException is thrown.
     */
    public static WifiStatus valueOf(int intValue) {
        for (WifiStatus wifiStatus : WifiStatus.values()) {
            if (wifiStatus.toInt() == intValue) {
                return wifiStatus;
            }
        }
        return WifiStatus.valueOf(String.valueOf(intValue));
    }

    public int toInt() {
        return status;
    }
}
