package com.selrivel.nmea_parser.nmea.util;

/**
 * Standard Base64 (RFC 4648, with padding, no line breaks) over java.util.Base64.
 */
public final class Base64 {

    private Base64() {
    }

    /**
     * Invalid Base64 text throws IllegalArgumentException; "" gives an empty array.
     */
    public static byte[] decode(String value) {
        return java.util.Base64.getDecoder().decode(value);
    }

    public static String encode(byte[] value) {
        return java.util.Base64.getEncoder().encodeToString(value);
    }
}
