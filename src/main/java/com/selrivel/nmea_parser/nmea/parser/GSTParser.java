/*
 * Reads a GST line's eight fields, indexes 0 to 7, as required values. Unlike the GGA and RMC
 * parsers, it has no null fallbacks: an empty field throws ParseException, and a field that is not
 * a number fails the same way. Values are returned as written, with no unit conversion.
 */
package com.selrivel.nmea_parser.nmea.parser;

import com.selrivel.nmea_parser.nmea.model.Time;
import com.selrivel.nmea_parser.nmea.sentence.GSTSentence;
import com.selrivel.nmea_parser.nmea.sentence.SentenceId;

/**
 * GNSS pseudorange error statistics: UTC time, range RMS, error ellipse semi-major and semi-minor
 * deviation, semi-major orientation, then the latitude, longitude and altitude errors.
 */
class GSTParser extends SentenceParser implements GSTSentence {

    private static final int UTC_TIME = 0;
    private static final int RANGE_DEVIATION = 1;
    private static final int SEMI_MAJOR_DEVIATION = 2;
    private static final int SEMI_MINOR_DEVIATION = 3;
    private static final int SEMI_MAJOR_ORIENTATION = 4;
    private static final int LATITUDE_ERROR = 5;
    private static final int LONGITUDE_ERROR = 6;
    private static final int ALTITUDE_ERROR = 7;

    public GSTParser(String nmea) {
        super(nmea, SentenceId.GST);
    }

    @Override
    public Time getTime() {
        // An empty time field throws ParseException from getStringValue before the Time
        // constructor runs.
        return new Time(getStringValue(UTC_TIME));
    }

    @Override
    public double getRangeDeviation() {
        // The seven statistics all go through getDoubleValue, so "1.5" reads as 1.5 while an empty
        // field or non-numeric text throws ParseException.
        return getDoubleValue(RANGE_DEVIATION);
    }

    @Override
    public double getSemiMajorAxisDeviation() {
        return getDoubleValue(SEMI_MAJOR_DEVIATION);
    }

    @Override
    public double getSemiMinorAxisDeviation() {
        return getDoubleValue(SEMI_MINOR_DEVIATION);
    }

    @Override
    public double getSemiMajorAxisOrientation() {
        return getDoubleValue(SEMI_MAJOR_ORIENTATION);
    }

    @Override
    public double getLatitudeError() {
        return getDoubleValue(LATITUDE_ERROR);
    }

    @Override
    public double getLongitudeError() {
        return getDoubleValue(LONGITUDE_ERROR);
    }

    @Override
    public double getAltitudeError() {
        return getDoubleValue(ALTITUDE_ERROR);
    }
}
