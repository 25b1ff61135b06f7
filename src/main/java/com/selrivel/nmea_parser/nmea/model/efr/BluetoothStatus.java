/*
 * Two-way mapping between Bluetooth status numbers 0 to 2 and constants.
 */
package com.selrivel.nmea_parser.nmea.model.efr;

@SuppressWarnings("unused")
public enum BluetoothStatus {
    ERROR(0),
    READY_TO_PAIR(1),
    PAIRED(2);

    private final int status;

    BluetoothStatus(int status) {
        this.status = status;
    }

    /**
     * Scans every constant for a matching status. An unlisted value such as 5 ends in
     * Enum.valueOf("5"), which throws IllegalArgumentException.
     */
    public static BluetoothStatus valueOf(int IntValue) {
        for (BluetoothStatus bluetoothStatus : BluetoothStatus.values()) {
            if (bluetoothStatus.toInt() == IntValue) {
                return bluetoothStatus;
            }
        }
        return BluetoothStatus.valueOf(String.valueOf(IntValue));
    }

    public int toInt() {
        return status;
    }
}
