/*
 * Reads a GGA line by fixed field index, returning null for fields a receiver without a fix leaves
 * empty. The position combines the four coordinate fields through PositionParser.parsePosition,
 * then adds the altitude, converted to meters when the units field says feet. A missing fix
 * quality reads as INVALID rather than null.
 */
package com.selrivel.nmea_parser.nmea.parser;

import com.selrivel.nmea_parser.nmea.model.GpsFixQuality;
import com.selrivel.nmea_parser.nmea.model.Position;
import com.selrivel.nmea_parser.nmea.model.Time;
import com.selrivel.nmea_parser.nmea.model.Units;
import com.selrivel.nmea_parser.nmea.sentence.GGASentence;
import com.selrivel.nmea_parser.nmea.sentence.SentenceId;

/**
 * GPS fix data. A receiver without a fix leaves most fields empty, so the optional values read as
 * null instead of throwing.
 */
class GGAParser extends PositionParser implements GGASentence {

    /**
     * Feet-to-meters factor: an altitude of 100 in feet becomes 30.48.
     */
    private static final double FEET_COEF = 0.3048;

    private static final int UTC_TIME = 0;
    private static final int LATITUDE = 1;
    private static final int LAT_HEMISPHERE = 2;
    private static final int LONGITUDE = 3;
    private static final int LON_HEMISPHERE = 4;
    private static final int FIX_QUALITY = 5;
    private static final int SATELLITES_IN_USE = 6;
    private static final int HORIZONTAL_DILUTION = 7;
    private static final int ALTITUDE = 8;
    private static final int ALTITUDE_UNITS = 9;
    private static final int GEOIDAL_HEIGHT = 10;
    /**
     * Index 11, the geoidal height units, is not read, so getGeoidalHeight returns the value as
     * written without conversion.
     */
    private static final int DGPS_AGE = 12;

    public GGAParser(String nmea) {
        super(nmea, SentenceId.GGA);
    }

    @Override
    public Time getTime() {
        return hasValue(UTC_TIME) ? new Time(getStringValue(UTC_TIME)) : null;
    }

    @Override
    public Position getPosition() {
        // Only the coordinates are checked here; parsePosition then reads the hemisphere fields
        // and throws ParseException if one is empty or not N, S, E or W.
        if (!hasValue(LATITUDE) || !hasValue(LONGITUDE)) {
            return null;
        }
        Position position = parsePosition(LATITUDE, LAT_HEMISPHERE, LONGITUDE, LON_HEMISPHERE);
        if (hasValue(ALTITUDE)) {
            double altitude = getDoubleValue(ALTITUDE);
            // An empty units field keeps the altitude as written; 1000 with units that map to FEET
            // becomes 304.8.
            if (hasValue(ALTITUDE_UNITS)
                    && Units.valueOf(getCharValue(ALTITUDE_UNITS)) == Units.FEET) {
                altitude *= FEET_COEF;
            }
            position.setAltitude(altitude);
        }
        return position;
    }

    @Override
    public GpsFixQuality getFixQuality() {
        // Callers always get a value here, unlike the other optional getters.
        return hasValue(FIX_QUALITY) ? GpsFixQuality.valueOf(getIntValue(FIX_QUALITY))
                : GpsFixQuality.INVALID;
    }

    @Override
    public Integer getSatelliteCount() {
        return getIntOrNullValue(SATELLITES_IN_USE);
    }

    @Override
    public Double getHorizontalDOP() {
        return getDoubleOrNullValue(HORIZONTAL_DILUTION);
    }

    @Override
    public Double getGeoidalHeight() {
        return getDoubleOrNullValue(GEOIDAL_HEIGHT);
    }

    @Override
    public Double getDgpsAge() {
        return getDoubleOrNullValue(DGPS_AGE);
    }
}
