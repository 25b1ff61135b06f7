/*
 * Getters and setters for a GLL sentence: position, data status, FAA mode and time. getMode can
 * return null, so code that reads the mode must check for it.
 */
package com.selrivel.nmea_parser.nmea.sentence;

import com.selrivel.nmea_parser.nmea.model.DataStatus;
import com.selrivel.nmea_parser.nmea.model.FaaMode;
import com.selrivel.nmea_parser.nmea.model.Position;
import com.selrivel.nmea_parser.nmea.model.Time;

/**
 * Geographic position, latitude/longitude.
 */
public interface GLLSentence extends Sentence {

    Position getPosition();

    DataStatus getStatus();

    /**
     * Null when the sentence has no mode field.
     */
    FaaMode getMode();

    Time getTime();

    void setPosition(Position position);

    void setStatus(DataStatus status);

    void setMode(FaaMode mode);

    void setTime(Time time);
}
