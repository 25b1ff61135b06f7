package com.selrivel.nmea_parser.nmea.model;

import java.util.Locale;

/**
 * UTC date in the NMEA form "ddmmyy", read and written as is.
 */
public class Date {

    private final int day;
    private final int month;
    private final int year;

    /**
     * Parses "ddmmyy", for example "230394" for 23 March 1994. Other lengths or non-digits throw
     * IllegalArgumentException.
     */
    public Date(String nmea) {
        if (nmea.length() != 6) {
            throw new IllegalArgumentException("Invalid date: " + nmea);
        }
        day = Integer.parseInt(nmea.substring(0, 2));
        month = Integer.parseInt(nmea.substring(2, 4));
        year = Integer.parseInt(nmea.substring(4, 6));
    }

    @Override
    public String toString() {
        return String.format(Locale.US, "%02d%02d%02d", day, month, year);
    }
}
