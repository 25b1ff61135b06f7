/*
 * Maps receiver mode numbers 0 and 1 to constants and back.
 */
package com.selrivel.nmea_parser.nmea.model.efr;

@SuppressWarnings("unused")
public enum ReceiverMode {
    ROVER(0),
    BASE(1);

    private final int mode;

    ReceiverMode(int mode) {
        this.mode = mode;
    }

    /**
     * Linear scan by mode number. Any other value throws IllegalArgumentException, since no
     * constant is named by digits.
     */
    public static ReceiverMode valueOf(int intValue) {
        for (ReceiverMode receiverMode : ReceiverMode.values()) {
            if (receiverMode.toInt() == intValue) {
                return receiverMode;
            }
        }
        return ReceiverMode.valueOf(String.valueOf(intValue));
    }

    public int toInt() {
        return mode;
    }
}
