/*
 * Getters and setters for a GBS sentence: latitude, longitude and altitude errors, the satellite
 * id (kept as text), probability, estimate, deviation and time.
 */
package com.selrivel.nmea_parser.nmea.sentence;

import com.selrivel.nmea_parser.nmea.model.Time;

/**
 * GNSS satellite fault detection.
 */
public interface GBSSentence extends Sentence {

    double getLatitudeError();

    void setLatitudeError(double value);

    double getLongitudeError();

    void setLongitudeError(double value);

    double getAltitudeError();

    void setAltitudeError(double value);

    /**
     * The satellite id is a String, not a number.
     */
    String getSatelliteId();

    void setSatelliteId(String value);

    double getProbability();

    void setProbability(double value);

    double getEstimate();

    void setEstimate(double value);

    double getDeviation();

    void setDeviation(double value);

    Time getTime();

    void setTime(Time value);
}
