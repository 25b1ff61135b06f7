package com.selrivel.nmea_parser.nmea.sentence;

import com.selrivel.nmea_parser.nmea.model.GpsFixQuality;
import com.selrivel.nmea_parser.nmea.model.Position;
import com.selrivel.nmea_parser.nmea.model.Time;

/**
 * GPS fix data. Getters of optional values return null for an empty field.
 */
public interface GGASentence extends Sentence {

    Time getTime();

    /**
     * Null while latitude or longitude is empty (no fix); the altitude is in meters.
     */
    Position getPosition();

    /**
     * INVALID when the field is empty.
     */
    GpsFixQuality getFixQuality();

    Integer getSatelliteCount();

    Double getHorizontalDOP();

    Double getGeoidalHeight();

    /**
     * Seconds since the last DGPS/RTK correction.
     */
    Double getDgpsAge();
}
