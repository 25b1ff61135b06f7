/*
 * Reads five RMC fields by fixed index and skips the position fields. Every getter returns null
 * when its field is empty or lies beyond the end of the line, because hasValue also checks the
 * field count.
 */
package com.selrivel.nmea_parser.nmea.parser;

import com.selrivel.nmea_parser.nmea.model.Date;
import com.selrivel.nmea_parser.nmea.model.FaaMode;
import com.selrivel.nmea_parser.nmea.model.Time;
import com.selrivel.nmea_parser.nmea.sentence.RMCSentence;
import com.selrivel.nmea_parser.nmea.sentence.SentenceId;

/**
 * Recommended minimum data: only time, speed, course, date and mode are read here; the position
 * comes from GGA. The mode field exists from NMEA 2.3 on.
 */
class RMCParser extends SentenceParser implements RMCSentence {

    private static final int UTC_TIME = 0;
    private static final int SPEED = 6;
    private static final int COURSE = 7;
    private static final int UTC_DATE = 8;
    /**
     * A line needs at least twelve fields to reach index 11; in a shorter line hasValue is false
     * and getMode returns null.
     */
    private static final int MODE = 11;

    public RMCParser(String nmea) {
        super(nmea, SentenceId.RMC);
    }

    @Override
    public Time getTime() {
        return hasValue(UTC_TIME) ? new Time(getStringValue(UTC_TIME)) : null;
    }

    @Override
    public Double getSpeed() {
        return getDoubleOrNullValue(SPEED);
    }

    @Override
    public Double getCourse() {
        return getDoubleOrNullValue(COURSE);
    }

    @Override
    public Date getDate() {
        return hasValue(UTC_DATE) ? new Date(getStringValue(UTC_DATE)) : null;
    }

    @Override
    public FaaMode getMode() {
        // A present mode field must be exactly one character, otherwise getCharValue throws
        // ParseException.
        return hasValue(MODE) ? FaaMode.valueOf(getCharValue(MODE)) : null;
    }
}
