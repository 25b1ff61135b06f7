package com.selrivel.nmea_parser.nmea.sentence;

import com.selrivel.nmea_parser.nmea.model.Date;
import com.selrivel.nmea_parser.nmea.model.FaaMode;
import com.selrivel.nmea_parser.nmea.model.Time;

/**
 * Recommended minimum data. Getters return null for an empty or missing field.
 */
public interface RMCSentence extends Sentence {

    Time getTime();

    /**
     * Speed over ground in knots.
     */
    Double getSpeed();

    /**
     * Course over ground in degrees.
     */
    Double getCourse();

    Date getDate();

    FaaMode getMode();
}
