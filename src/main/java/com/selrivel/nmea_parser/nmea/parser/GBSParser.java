/*
 * Maps a GBS fault-detection sentence of eight data fields onto typed getters and setters. The UTC
 * time at field 0 passes through the Time model as a string, and the satellite id stays a string.
 * The latitude, longitude and altitude errors, probability, estimate and deviation are plain
 * doubles. Every accessor is a single read or write at a fixed index through the SentenceParser
 * helpers.
 */
package com.selrivel.nmea_parser.nmea.parser;

import com.selrivel.nmea_parser.nmea.model.Time;
import com.selrivel.nmea_parser.nmea.sentence.GBSSentence;
import com.selrivel.nmea_parser.nmea.sentence.SentenceId;
import com.selrivel.nmea_parser.nmea.sentence.TalkerId;

/**
 * GNSS Satellite Fault Detection (GBS)
 */
class GBSParser extends SentenceParser implements GBSSentence {

    // index for each field
    private final static int UTC = 0;
    private final static int LAT_ERROR = 1;
    private final static int LON_ERROR = 2;
    private final static int ALT_ERROR = 3;
    private final static int SATELLITE_ID = 4;
    private final static int PROBABILITY = 5;
    private final static int ESTIMATE = 6;
    private final static int DEVIATION = 7;

    public GBSParser(TalkerId talkerId) {
        // The sentence is sized to eight fields, one per index 0 to 7, so each setter has a field
        // to write to.
        super(talkerId, SentenceId.GBS, 8);
    }

    public GBSParser(String sentence) {
        // The text is handed to the superclass together with the expected id GBS.
        super(sentence, SentenceId.GBS);
    }


    @Override
    public double getLatitudeError() {
        return getDoubleValue(LAT_ERROR);
    }

    @Override
    public void setLatitudeError(double latErr) {
        setDoubleValue(LAT_ERROR, latErr);
    }

    @Override
    public double getLongitudeError() {
        return getDoubleValue(LON_ERROR);
    }

    @Override
    public void setLongitudeError(double lonErr) {
        setDoubleValue(LON_ERROR, lonErr);
    }

    @Override
    public double getAltitudeError() {
        return getDoubleValue(ALT_ERROR);
    }

    @Override
    public void setAltitudeError(double altErr) {
        setDoubleValue(ALT_ERROR, altErr);
    }

    @Override
    public String getSatelliteId() {
        // The satellite id is kept as text rather than parsed to a number.
        return getStringValue(SATELLITE_ID);
    }

    @Override
    public void setSatelliteId(String satId) {
        setStringValue(SATELLITE_ID, satId);
    }

    @Override
    public double getProbability() {
        return getDoubleValue(PROBABILITY);
    }

    @Override
    public void setProbability(double prob) {
        setDoubleValue(PROBABILITY, prob);
    }


    @Override
    public double getEstimate() {
        return getDoubleValue(ESTIMATE);
    }

    @Override
    public void setEstimate(double est) {
        setDoubleValue(ESTIMATE, est);
    }

    @Override
    public double getDeviation() {
        return getDoubleValue(DEVIATION);
    }

    @Override
    public void setDeviation(double deviation) {
        setDoubleValue(DEVIATION, deviation);
    }

    @Override
    public Time getTime() {
        // Field 0 is read as text and handed to the Time constructor for parsing. setTime writes
        // time.toString(), so the stored field holds Time's own text form.
        String s = getStringValue(UTC);
        return new Time(s);
    }

    @Override
    public void setTime(Time time) {
        // A null time throws NullPointerException at toString() before the field is changed.
        setStringValue(UTC, time.toString());
    }
}
