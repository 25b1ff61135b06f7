package com.selrivel.nmea_parser.nmea.model;

/**
 * Receiver role letter of the PSTI,033 sentence.
 */
public enum ReceiverType {
    ROVER('R'),
    BASE('B');

    private final char value;

    ReceiverType(char value) {
        this.value = value;
    }

    /**
     * Any other letter throws IllegalArgumentException.
     */
    public static ReceiverType valueOf(char value) {
        for (ReceiverType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        throw new IllegalArgumentException("Unknown receiver type: " + value);
    }
}
