package com.selrivel.nmea_parser.nmea.model;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * UTC time of day in the NMEA form "hhmmss.ss"; toString gives that form back so it can be
 * written into a field.
 */
public class Time {

    private int hour;
    private int minutes;
    private double seconds;

    /**
     * Midnight, 000000.00.
     */
    public Time() {
    }

    /**
     * Parses "hhmmss" with optional decimal seconds, for example "123519.50". Anything shorter or
     * not numeric throws IllegalArgumentException.
     */
    public Time(String nmea) {
        if (nmea.length() < 6) {
            throw new IllegalArgumentException("Invalid time: " + nmea);
        }
        hour = Integer.parseInt(nmea.substring(0, 2));
        minutes = Integer.parseInt(nmea.substring(2, 4));
        seconds = Double.parseDouble(nmea.substring(4));
    }

    /**
     * Takes the time of day of the given instant in UTC, so a duration in milliseconds since the
     * epoch reads as hours, minutes and seconds of that duration (within one day).
     */
    public void setTime(java.util.Date date) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.setTime(date);
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minutes = calendar.get(Calendar.MINUTE);
        seconds = calendar.get(Calendar.SECOND) + calendar.get(Calendar.MILLISECOND) / 1000.0;
    }

    @Override
    public String toString() {
        return String.format(Locale.US, "%02d%02d%05.2f", hour, minutes, seconds);
    }
}
