package com.selrivel.nmea_parser.nmea.parser;

/**
 * Thrown when a field is empty or does not hold a value of the requested type.
 */
public class ParseException extends RuntimeException {

    public ParseException(String message) {
        super(message);
    }

    public ParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
