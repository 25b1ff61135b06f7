package com.selrivel.nmea_parser.nmea.model;

import java.util.Locale;

/**
 * Geographic position in decimal degrees, south and west negative, with an altitude in meters
 * (0 until set).
 */
public class Position {

    private final double latitude;
    private final double longitude;
    private double altitude;

    public Position(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getAltitude() {
        return altitude;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    @Override
    public String toString() {
        return String.format(Locale.US, "[%.7f, %.7f, %.3f]", latitude, longitude, altitude);
    }
}
