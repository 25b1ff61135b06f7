package com.selrivel.nmea_parser.nmea.model;

/**
 * Data status flag: 'A' active (valid), 'V' void.
 */
public enum DataStatus {
    ACTIVE('A'),
    VOID('V');

    private final char value;

    DataStatus(char value) {
        this.value = value;
    }

    /**
     * Any other character throws IllegalArgumentException.
     */
    public static DataStatus valueOf(char value) {
        for (DataStatus status : values()) {
            if (status.value == value) {
                return status;
            }
        }
        throw new IllegalArgumentException("Unknown data status: " + value);
    }

    public char toChar() {
        return value;
    }
}
