/*
 * Maps Wi-Fi mode numbers 0 and 1 to constants and back.
 */
package com.selrivel.nmea_parser.nmea.model.efr;

@SuppressWarnings("unused")
public enum WifiMode {
    ROVER(0),
    BASE(1);

    private final int mode;

    WifiMode(int mode) {
        this.mode = mode;
    }

    /**
     * Any number other than 0 or 1 reaches Enum.valueOf as text and throws
     * IllegalArgumentException.
     */
    public static WifiMode valueOf(int intValue) {
        for (WifiMode wifiMode : WifiMode.values()) {
            if (wifiMode.toInt() == intValue) {
                return wifiMode;
            }
        }
        return WifiMode.valueOf(String.valueOf(intValue));
    }

    public int toInt() {
        return mode;
    }
}
